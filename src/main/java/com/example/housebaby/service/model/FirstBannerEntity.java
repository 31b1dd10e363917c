package com.example.housebaby.service.model;

/**
 * Banner of getFirstBannerData, holding only its image as a string.
 */
public class FirstBannerEntity {
    private String image;

    public String getImage() {
        return image;
    }
}
