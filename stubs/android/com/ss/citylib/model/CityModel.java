/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves: a city and
 * its districts as the server's region tree carries them.
 */
package com.ss.citylib.model;

import java.util.ArrayList;
import java.util.List;

public class CityModel {

    private String id;
    private String name;
    private List<DistrictModel> districtList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
