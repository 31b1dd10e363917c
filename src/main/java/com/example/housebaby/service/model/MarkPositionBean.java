/*
 * Holds an immutable map marker. Every field is final and set once through the six-argument
 * constructor, and only getters follow, so a marker cannot change after it is built.
 */
package com.example.housebaby.service.model;

/**
 * A map marker: a house estate (type 1) or a group of houses (types 2 and 3).
 */
public class MarkPositionBean {
    private final int houseId;
    /**
     * Latitude and longitude stay strings and are passed through without parsing or checks.
     */
    private final String lat;
    private final String lng;
    private final String name;
    private final int nums;
    private final int type;

    public MarkPositionBean(int houseId, String lat, String lng, String name, int nums, int type) {
        this.houseId = houseId;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.nums = nums;
        this.type = type;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public int getNums() {
        return nums;
    }

    public int getType() {
        return type;
    }
}
