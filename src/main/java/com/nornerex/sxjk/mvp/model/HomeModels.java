/*
 * A mutable pair of a drawable resource id and a title for one home-page service tile, filled
 * through its setters.
 */
package com.nornerex.sxjk.mvp.model;

/**
 * A service tile of the home page.
 */
public class HomeModels {

    private int imgResId;
    private String title;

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
}
