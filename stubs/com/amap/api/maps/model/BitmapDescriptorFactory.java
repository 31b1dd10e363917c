// Stand-in for AMap's BitmapDescriptorFactory: an icon from a view (measured) or a resource.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return new BitmapDescriptor(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    // No context is given to read the image, so such an icon has no area to tap.
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(0, 0);
    }
}
