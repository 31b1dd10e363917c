// Stand-in for GSYVideoPlayer 7.x's GSYVideoProgressListener (not served here).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
