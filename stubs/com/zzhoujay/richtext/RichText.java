// Stand-in for zzhoujay's RichText (not served here): the cache folder set at start and the
// release call; this stand-in keeps nothing in memory.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {
    public static boolean debugMode;
    private static File sCacheDir;

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    public static void recycle() {
    }
}
