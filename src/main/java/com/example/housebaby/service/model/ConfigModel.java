/*
 * Payload of getConfigData in RetrofitService, holding one boolean flag named android.
 */
package com.example.housebaby.service.model;

public class ConfigModel {


    private boolean android;

    public boolean isAndroid() {
        return android;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }
}
