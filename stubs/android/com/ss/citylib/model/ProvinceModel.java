/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves: a province
 * and its cities as the server's region tree carries them.
 */
package com.ss.citylib.model;

import java.util.ArrayList;
import java.util.List;

public class ProvinceModel {

    private String id;
    private String name;
    private List<CityModel> cityList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
