/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves: a district
 * as the server's region tree carries it.
 */
package com.ss.citylib.model;

public class DistrictModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
