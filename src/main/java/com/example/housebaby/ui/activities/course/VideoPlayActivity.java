/*
 * Full-screen player for one video whose address arrives in the "audioUrl" intent extra. init
 * reads the extra and hands it to initVideo, which selects the Exo2 player backend, sets a
 * snapshot cover, wires the back and fullscreen buttons and starts playback at once. A progress
 * listener closes the screen near the end. Lifecycle callbacks pause and resume the player, and
 * onDestroy releases all videos and resets two shared values in ConstantInfo.
 */
package com.example.housebaby.ui.activities.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.utils.CustomGSYVideoPlayer;
import com.example.housebaby.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.rl_login_back)
    RelativeLayout mRlLoginBack;
    @BindView(R.id.course_video)
    CustomGSYVideoPlayer mCourseVideo;

    private OrientationUtils orientationUtils;
    private String playAudioUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0 and offsets mRlLoginBack so it is not
        // drawn under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, mRlLoginBack);
        playAudioUrl = getIntent().getStringExtra("audioUrl");
        initVideo(playAudioUrl);
    }

    private void initVideo(String audioUrl) {
        // The play manager is set on the static PlayerFactory before setUp, so this player and any
        // created later use the Exo2 backend.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
        // The true flag asks the player to cache while playing, and the title is left empty.
        mCourseVideo.setUp(audioUrl, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // The cover is the same URL with a video snapshot processing query appended, asking for a
        // JPEG frame at time 0 sized 960 by 600.
        loadImage(audioUrl + "?x-oss-process=video/snapshot,t_0,f_jpg,w_960,h_600,m_fast,ar_auto", imageView);
        mCourseVideo.setThumbImageView(imageView);
        // Created after setUp so it works with the prepared player; its listener is released in
        // onDestroy.
        orientationUtils = new OrientationUtils(this, mCourseVideo);
        //是否可以滑动调整
        mCourseVideo.setIsTouchWiget(false);
        mCourseVideo.setSpeed(1);//设置播放速度
        //设置返回按钮事件
        mCourseVideo.getBackButton().setOnClickListener(v -> onBackPressed());
        //增加全屏按钮及事件
        mCourseVideo.getFullscreenButton().setOnClickListener(v -> {
            //调用自定义方法，使用设置好的比例。
            mCourseVideo.startWindowFullscreen(VideoPlayActivity.this, true, true);
        });

        //直接开始播放
        mCourseVideo.startPlayLogic();

        mCourseVideo.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Log.i("进度", "progress:" + progress + "-position:" + currentPosition + "-duration:" + duration);
                // Integer division truncates the remaining milliseconds to whole seconds. With
                // duration 60500 and position 59700, 800 / 1000 gives 0, so the toast shows and
                // the screen closes with under a second left.
                long time = (duration - currentPosition) / 1000;
                if (time == 0) {
                    ToastUtil.showToast("播放完成");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCourseVideo.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCourseVideo.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        // In window full screen, back only leaves full screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Clearing the callbacks before leaving stops player events from reaching this closing
        // activity.
        mCourseVideo.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager holds, not only this one.
        GSYVideoManager.releaseAllVideos();
        // Resets the shared static count and speedType in ConstantInfo to 0 and 3 when this player
        // goes away.
        ConstantInfo.count = 0;
        ConstantInfo.speedType = 3;
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

}
