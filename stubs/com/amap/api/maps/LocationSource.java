// Stand-in for AMap's LocationSource: the app's location provider, which the map activates when
// my-location is enabled and deactivates when it is disabled or the map is destroyed.
package com.amap.api.maps;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    // The app never hands a fix back to the map, so the stand-in gives this no member.
    interface OnLocationChangedListener {
    }
}
