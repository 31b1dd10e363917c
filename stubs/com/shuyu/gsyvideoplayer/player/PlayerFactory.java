// Stand-in for GSYVideoPlayer's PlayerFactory (not served here): keeps the chosen engine class;
// every engine plays through android.media.MediaPlayer here.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }
}
