// Stand-in for AMap's MapsInitializer: the stand-in map calls no online service, so the privacy
// consent it records for one changes nothing here.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
