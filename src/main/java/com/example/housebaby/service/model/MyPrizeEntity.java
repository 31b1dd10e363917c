/*
 * Holds a name, an image string and a boolean is_get flag, read through getters only; is_get
 * defaults to false.
 */
package com.example.housebaby.service.model;

public class MyPrizeEntity {
    private String name;
    private String image;
    private boolean is_get;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_get() {
        return is_get;
    }
}
