// Stand-in for AMap's RegeocodeAddress: the configured province and city (system properties
// amap.province and amap.city, default 山东, 青岛) and the point itself. No map data is served here,
// so district and township are empty.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class RegeocodeAddress {
    private final String province = System.getProperty("amap.province", "山东");
    private final String city = System.getProperty("amap.city", "青岛");
    private final String formatAddress;

    RegeocodeAddress(LatLonPoint point) {
        formatAddress = String.format(Locale.US, "%s%s %.6f,%.6f", province, city, point.getLatitude(), point.getLongitude());
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return "";
    }

    public String getTownship() {
        return "";
    }
}
