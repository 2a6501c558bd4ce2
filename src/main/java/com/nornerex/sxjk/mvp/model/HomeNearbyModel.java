/*
 * A mutable holder for one nearby organisation on the home page, with an image resource id, a
 * title and a distance, all set by setters.
 */
package com.nornerex.sxjk.mvp.model;

/**
 * A nearby organisation on the home page; distance in metres.
 */
public class HomeNearbyModel {

    private int imgResId;
    private String title;
    /**
     * Distance is text, so whoever sets it chooses the formatting.
     */
    private String distance;

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
