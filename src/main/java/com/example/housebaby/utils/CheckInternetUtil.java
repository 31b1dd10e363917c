/*
 * Reports whether the active network is connected, using the application context; a missing
 * service or no active network counts as offline.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.housebaby.constants.MyApplication;

/**
 * 检查网络是否可用
 */
public class CheckInternetUtil {

    public static boolean isEnable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
