// Stand-in for AMap's BitmapDescriptor: only the icon's size, which the stand-in map uses to hit-test taps.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int width;
    final int height;

    BitmapDescriptor(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
