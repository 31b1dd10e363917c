// Stand-in for AMap's RegeocodeQuery: the point to look up (RegeocodeAddress takes the nearest
// centre of its table, so radius and coordinate type change nothing).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
