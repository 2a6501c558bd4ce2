package com.nornerex.sxjk.mvp.model;

import java.io.Serializable;

/**
 * A column (channel) of the home page.
 */
public class ColumnModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
