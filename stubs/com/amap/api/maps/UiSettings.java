// Stand-in for AMap's UiSettings: the stand-in map has no rotate gesture to turn off.
package com.amap.api.maps;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
