/*
 * Converts between comma-separated strings and lists. Empty or null input gives an empty list.
 */
package com.example.housebaby.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 逗号分隔的字符串与列表互转 (图片地址)
 */
public class StringToListUtil {

    public static List<String> strToList(String str) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // split drops trailing empty pieces, so "a,b," gives [a, b]. The result is a fresh
            // ArrayList that callers may change.
            list.addAll(Arrays.asList(str.split(",")));
        }
        return list;
    }

    public static String listToStr(List<String> list) {
        return TextUtils.join(",", list);
    }
}
