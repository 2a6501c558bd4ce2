/*
 * Plain data holder for one banner entry: ad space id and name, entry id and name, and two image
 * attributes (link and URL). Each field has a getter and setter that store and return the value
 * unchanged.
 */
package com.nornerex.sxjk.mvp.model;

public class BannerModel {

    /**
     * The int ids default to 0 and the String fields to null until a setter or deserializer fills
     * them.
     */
    private int adspaceId;
    private String attr_image_link;
    private String attr_image_url;
    private String adspaceName;
    private int id;
    private String name;

    public int getAdspaceId() {
        return adspaceId;
    }

    public void setAdspaceId(int adspaceId) {
        this.adspaceId = adspaceId;
    }

    public String getAttr_image_url() {
        return attr_image_url;
    }

    public void setAttr_image_url(String attr_image_url) {
        this.attr_image_url = attr_image_url;
    }

    public String getAttr_image_link() {
        return attr_image_link;
    }

    public void setAttr_image_link(String attr_image_link) {
        this.attr_image_link = attr_image_link;
    }

    public String getAdspaceName() {
        return adspaceName;
    }

    public void setAdspaceName(String adspaceName) {
        this.adspaceName = adspaceName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
