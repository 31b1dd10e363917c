/*
 * Builds a route-planning URI for one of three map apps and opens it in that app alone. When the
 * app is missing, a toast asks the user to install it.
 */
package com.example.housebaby.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调起第三方地图导航到目的地 (高德坐标)
 */
public class MapUtils {

    public static void goToGaodeMap(Context context, String lat, String lng, String address) {
        // Only the destination name is URI-encoded. lat and lng go in as given, so they must
        // already be plain numbers.
        open(context, "com.autonavi.minimap", "高德地图", "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
    }

    public static void goToBaiduMap(Context context, String lat, String lng, String address) {
        // coord_type=gcj02 tells this app the coordinates use the same system as the other two
        // calls.
        open(context, "com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
    }

    public static void goToTencentMap(Context context, String lat, String lng, String address) {
        open(context, "com.tencent.map", "腾讯地图", "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng
                + "&to=" + Uri.encode(address) + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String pkg, String name, String uri) {
        // setPackage limits the intent to that one app, so a missing app raises
        // ActivityNotFoundException instead of showing a chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("请先安装" + name);
        }
    }
}
