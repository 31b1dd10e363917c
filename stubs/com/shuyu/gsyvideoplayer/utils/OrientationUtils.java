// Stand-in for GSYVideoPlayer's OrientationUtils (not served here): while the player is full
// screen, turns the activity to the landscape side the device is turned to.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final OrientationEventListener mListener;

    public OrientationUtils(final Activity activity, final GSYBaseVideoPlayer player) {
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (!player.isIfCurrentIsFullscreen()) {
                    return;
                }
                if (angle > 60 && angle < 120) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (angle > 240 && angle < 300) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        mListener.enable();
    }

    public void releaseListener() {
        mListener.disable();
    }
}
