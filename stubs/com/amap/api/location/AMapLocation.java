// Stand-in for AMap's location fix. The position is read from the system properties amap.lat and
// amap.lng, the address from amap.province and amap.city (default: 36.0671, 120.3826, 山东, 青岛).
// Nothing finer (district, street, AOI) is known here, so those are empty.
package com.amap.api.location;

import android.location.Location;

import java.util.Locale;

public class AMapLocation extends Location {
    private final String province;
    private final String city;
    private final String address;

    AMapLocation(boolean needAddress) {
        super("amap");
        setLatitude(Double.parseDouble(System.getProperty("amap.lat", "36.0671")));
        setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.3826")));
        setTime(System.currentTimeMillis());
        province = needAddress ? System.getProperty("amap.province", "山东") : "";
        city = needAddress ? System.getProperty("amap.city", "青岛") : "";
        address = needAddress ? String.format(Locale.US, "%s%s %.6f,%.6f", province, city, getLatitude(), getLongitude()) : "";
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    // The fix comes from a setting, not from GPS, Wi-Fi or cell: no type applies.
    public int getLocationType() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return "";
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

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }
}
