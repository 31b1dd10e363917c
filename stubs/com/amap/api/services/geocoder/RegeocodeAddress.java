// Stand-in for AMap's RegeocodeAddress: the address of a point, looked up in a small table of
// Qingdao's districts and a few of their streets, with the streets' centre points (no map data is
// served here). The nearest centre gives district and township; a point farther than 30 km from
// every centre lies outside the table and gets only the province and city.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeAddress {
    private static final String PROVINCE = "山东省", CITY = "青岛市";
    private static final double REACH_KM = 30;
    // district, township, latitude and longitude of the township's centre
    private static final String[][] STREETS = {
            {"市南区", "中山路街道", "36.0660", "120.3180"},
            {"市南区", "八大关街道", "36.0530", "120.3520"},
            {"市南区", "香港中路街道", "36.0640", "120.3880"},
            {"市北区", "台东街道", "36.0880", "120.3530"},
            {"市北区", "辽宁路街道", "36.0770", "120.3400"},
            {"市北区", "四方街道", "36.1050", "120.3600"},
            {"李沧区", "李村街道", "36.1600", "120.4300"},
            {"李沧区", "浮山路街道", "36.1350", "120.3950"},
            {"李沧区", "九水街道", "36.1750", "120.4550"},
            {"崂山区", "中韩街道", "36.0880", "120.4350"},
            {"崂山区", "沙子口街道", "36.1100", "120.5500"},
            {"崂山区", "王哥庄街道", "36.2500", "120.6500"},
            {"黄岛区", "长江路街道", "35.9600", "120.1950"},
            {"黄岛区", "薛家岛街道", "35.9950", "120.2500"},
            {"城阳区", "城阳街道", "36.3070", "120.3960"},
            {"城阳区", "流亭街道", "36.2650", "120.3820"},
            {"即墨区", "通济街道", "36.3890", "120.4470"},
            {"即墨区", "潮海街道", "36.3800", "120.4650"},
            {"胶州市", "阜安街道", "36.2850", "120.0320"},
            {"胶州市", "中云街道", "36.2650", "120.0250"},
            {"平度市", "凤台街道", "36.7800", "119.9700"},
            {"平度市", "李园街道", "36.7750", "119.9900"},
            {"莱西市", "水集街道", "36.8870", "120.5200"},
            {"莱西市", "望城街道", "36.8900", "120.4950"},
    };
    private String district = "", township = "";

    RegeocodeAddress(LatLonPoint point) {
        double best = REACH_KM, kmPerDegree = 111.2, cos = Math.cos(Math.toRadians(point.getLatitude()));
        for (String[] s : STREETS) {
            double km = Math.hypot((Double.parseDouble(s[2]) - point.getLatitude()) * kmPerDegree,
                    (Double.parseDouble(s[3]) - point.getLongitude()) * kmPerDegree * cos);
            if (km <= best) {
                best = km;
                district = s[0];
                township = s[1];
            }
        }
    }

    public String getFormatAddress() {
        return PROVINCE + CITY + district + township;
    }

    public String getProvince() {
        return PROVINCE;
    }

    public String getCity() {
        return CITY;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }
}
