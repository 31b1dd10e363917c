// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here): one player plays at a time.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer sPlaying;

    // Called by a player that starts: the one playing before is released.
    public static void onPlay(GSYBaseVideoPlayer player) {
        if (sPlaying != null && sPlaying != player) {
            sPlaying.release();
        }
        sPlaying = player;
    }

    // Brings the playing player back from window full screen; true if it was there.
    public static boolean backFromWindowFull(Context context) {
        if (sPlaying == null || !sPlaying.isIfCurrentIsFullscreen()) {
            return false;
        }
        sPlaying.startWindowFullscreen(context, true, true);
        return true;
    }

    public static void releaseAllVideos() {
        if (sPlaying != null) {
            sPlaying.release();
            sPlaying = null;
        }
    }
}
