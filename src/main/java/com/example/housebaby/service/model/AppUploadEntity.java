/*
 * Version answer of DataManager.uploadVersion, filled by Gson from keys that match the field
 * names; it has only getters.
 */
package com.example.housebaby.service.model;

public class AppUploadEntity {
    private int versionCode;
    private String versionName;
    private String downurl;
    /**
     * An int flag that reads as 0 when its key is absent.
     */
    private int isForceUpdate;
    private String updateLog;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownurl() {
        return downurl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
