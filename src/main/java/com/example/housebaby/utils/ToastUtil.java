/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package com.example.housebaby.utils;

import android.widget.Toast;

import com.example.housebaby.constants.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
