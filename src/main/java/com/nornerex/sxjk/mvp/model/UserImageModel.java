package com.nornerex.sxjk.mvp.model;

/**
 * The answer of an avatar upload: the stored image's address.
 */
public class UserImageModel {

    private String userImg;

    public String getUserImg() {
        return userImg;
    }
}
