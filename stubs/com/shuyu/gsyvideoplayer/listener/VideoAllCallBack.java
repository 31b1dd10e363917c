// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served here): told when playback ends.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url, Object... objects);
}
