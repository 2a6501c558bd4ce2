/*
 * The signed-in user's profile as read from the server's JSON, with no setters. It holds user id,
 * real name, carId, avatar address and session key, plus nested province, city and area objects
 * that each pair an id with a name.
 */
package com.nornerex.sxjk.mvp.model;

/**
 * The signed-in user's profile as the server answers it. Ids are strings, since the preferences
 * read them back as strings.
 */
public class UserInfoModel {

    private String userId;
    private String realName;
    private String carId;
    private String userImg;
    private String sessionKey;
    /**
     * Each region field is null when the JSON has no matching object, so callers must check it
     * before reading its id or name.
     */
    private Province province;
    private City city;
    private Area area;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getCarId() {
        return carId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public Province getProvince() {
        return province;
    }

    public City getCity() {
        return city;
    }

    public Area getArea() {
        return area;
    }

    /**
     * Province, City and Area share one shape, an id and a name as strings. Their field names
     * differ per level, so each matches its own JSON keys.
     */
    public static class Province {
        private String provinceId;
        private String provinceName;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }

    public static class City {
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class Area {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
