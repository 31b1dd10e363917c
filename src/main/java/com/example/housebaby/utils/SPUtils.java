/*
 * Stores and reads values in one private preferences file. The typed method is picked from the
 * runtime type of the value or of the default.
 */
package com.example.housebaby.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.housebaby.constants.MyApplication;

/**
 * SharedPreferences存取 (String, int, boolean)
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("housebaby", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is cast to String, so a Long or Float throws ClassCastException. A
            // null value is passed on to putString.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, while the in-memory value is visible at once.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp().getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp().getBoolean(key, (Boolean) defaultValue);
        }
        // Callers must cast the result. The default's type must match how the key was stored, or
        // SharedPreferences throws ClassCastException.
        return sp().getString(key, (String) defaultValue);
    }
}
