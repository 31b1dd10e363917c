/*
 * Describes one search result: an int type; name, province, city, distance and head image strings;
 * a count; and separate estate and user ids. There are only getters, so ints default to 0 and
 * strings to null. distance is text, not a number.
 */
package com.example.housebaby.service.model;

public class SearchListEntity {
    private int type;
    private String name;
    private String province;
    private String city;
    private String distance;
    private String headImage;
    private int nums;
    private int estateId;
    private int userId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getNums() {
        return nums;
    }

    public int getEstateId() {
        return estateId;
    }

    public int getUserId() {
        return userId;
    }
}
