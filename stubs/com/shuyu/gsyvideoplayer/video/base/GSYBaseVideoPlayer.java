// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served here): plays the URL it is given
// with android.media.MediaPlayer on a SurfaceView, shows the cover until playback starts, reports
// the progress every 300 ms while playing, and moves itself over the whole activity for full
// screen. No slide gestures are made here.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

/**
 * Builds its surface, cover, title bar and back and full-screen buttons in code and plays through
 * one MediaPlayer made on each startPlayLogic call, with no start button or seek bar, unlike the
 * library's standard player, whose layout has both.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private final FrameLayout mThumb;
    private final TextView mTitle;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private SurfaceHolder mHolder;
    private String mUrl;
    private float mSpeed = 1;
    private boolean mTouchWiget = true;
    private boolean mPausedInBackground;
    private int mBufferPercent;
    private GSYVideoProgressListener mProgressListener;
    private VideoAllCallBack mVideoAllCallBack;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            if (mPlayer.isPlaying() && mProgressListener != null) {
                int position = mPlayer.getCurrentPosition();
                int duration = mPlayer.getDuration();
                mProgressListener.onProgress(duration > 0 ? position * 100 / duration : 0,
                        mBufferPercent, position, duration);
            }
            mHandler.postDelayed(this, 300);
        }
    };

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mHolder = holder;
                if (mPlayer != null) {
                    mPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mHolder = null;
                if (mPlayer != null) {
                    mPlayer.setDisplay(null);
                }
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        top.addView(mTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored and the URL is always streamed, whereas the library can cache the
     * video while playing when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumb.removeAllViews();
        mThumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The flag is stored but nothing reads it; in the library it turns the volume, brightness and
     * seek slide gestures on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null && mPlayer.isPlaying()) {
            applySpeed();
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        release();
        GSYVideoManager.onPlay(this);
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mThumb.setVisibility(GONE);
            mp.start();
            applySpeed();
            mHandler.post(mProgress);
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mProgress);
            mThumb.setVisibility(VISIBLE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl);
            }
        });
        try {
            mPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            if (mHolder != null) {
                mPlayer.setDisplay(mHolder);
            }
            mPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.e("GSYVideoPlayer", "cannot play " + mUrl, e);
            release();
        }
    }

    private void applySpeed() {
        if (mSpeed != 1) {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(mSpeed));
        }
    }

    public void onVideoPause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mPausedInBackground = true;
        }
    }

    public void onVideoResume() {
        if (mPlayer != null && mPausedInBackground) {
            mPausedInBackground = false;
            mPlayer.start();
        }
    }

    public void release() {
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mNormalParent != null;
    }

    // Moves the player over the whole activity in landscape, or back where it was.
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The same view is moved here, unlike the library, which builds a separate player instance
        // for full screen.
        if (mNormalParent == null) {
            mNormalParent = (ViewGroup) getParent();
            mNormalIndex = mNormalParent.indexOfChild(this);
            mNormalParams = getLayoutParams();
            mNormalParent.removeView(this);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            content.removeView(this);
            mNormalParent.addView(this, mNormalIndex, mNormalParams);
            mNormalParent = null;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return this;
    }
}
