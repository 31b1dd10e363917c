/*
 * Click throttle that all callers share through one static timestamp.
 */
package com.example.housebaby.utils;

/**
 * 防止快速重复点击
 */
public class CommonUtils {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms give false, true, false. A rejected click does
        // not move the timestamp.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
