package com.nornerex.sxjk.mvp.model;

/**
 * A city of the city list; letter is the group it is listed under.
 */
public class CityModel {

    private String id;
    private String name;
    private String pinyin;
    private String letter;

    public CityModel(String id, String name, String pinyin, String letter) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
