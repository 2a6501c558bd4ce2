/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves.
 */
package com.ss.citylib.callback;

import com.ss.citylib.model.CityModel;
import com.ss.citylib.model.DistrictModel;
import com.ss.citylib.model.ProvinceModel;

public abstract class OnCityItemClickListener {

    public abstract void onSelected(ProvinceModel province, CityModel city, DistrictModel district);

    public abstract void onCancel();
}
