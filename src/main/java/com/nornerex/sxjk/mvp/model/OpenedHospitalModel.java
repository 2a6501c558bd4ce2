package com.nornerex.sxjk.mvp.model;

/**
 * A hospital where the health card is open.
 */
public class OpenedHospitalModel {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
