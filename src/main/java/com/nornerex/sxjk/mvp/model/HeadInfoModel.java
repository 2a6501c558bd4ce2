package com.nornerex.sxjk.mvp.model;

/**
 * A headline of the home marquee.
 */
public class HeadInfoModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
