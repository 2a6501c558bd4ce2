/*
 * One column article with title, release date, title image and link. Title and date have setters;
 * image and link have only getters.
 */
package com.nornerex.sxjk.mvp.model;

/**
 * An article of a column.
 */
public class InfoModel {

    private String title;
    /**
     * The date is kept as the text received, with no parsing here.
     */
    private String releaseDate;
    private String titleImg;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getUrl() {
        return url;
    }
}
