/*
 * Estate search hit from houseSearchEstateList and searchPointName: a name, an address and
 * coordinates, with the coordinates kept as strings like releaseHouse's latitude and longitude
 * parameters.
 */
package com.example.housebaby.service.model;

public class EstateReleaseSearchEntity {
    private String name;
    private String address;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
