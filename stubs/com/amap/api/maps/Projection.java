// Stand-in for AMap's Projection: a linear mapping around the camera target, at the view's centre,
// of 256 * 2^zoom pixels per 360 degrees (the map is flat and north-up).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final double cx, cy, scale;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        cx = width / 2.0;
        cy = height / 2.0;
        scale = 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(cx + (latLng.longitude - camera.target.longitude) * scale),
                (int) Math.round(cy - (latLng.latitude - camera.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(camera.target.latitude - (point.y - cy) / scale,
                camera.target.longitude + (point.x - cx) / scale);
    }
}
