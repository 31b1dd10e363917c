/*
 * Plays one video, whose URL comes from the "videoUrl" intent extra, in a JZVideo player, with a
 * frame image as its thumbnail. The activity closes itself half a second after playback completes,
 * and leaving the screen releases every player.
 */
package com.example.housebaby.ui.activities.clock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.ui.widgets.JzvdStdPlayNext;
import com.jaeger.library.StatusBarUtil;

/**
 * 查看大图视频
 */
public class LookBigVideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    JzvdStdPlayNext mVideoPlayer;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    private String videoUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Alpha 0 makes the status bar fully transparent; rl_video is the view the library shifts
        // down so it is not covered.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_video);
        video(getIntent());
    }

    private void video(Intent intent) {
        videoUrl = intent.getStringExtra("videoUrl");
        initVideoNet(videoUrl, mVideoPlayer);
    }

    private void initVideoNet(String video, JzvdStdPlayNext videoView) {
        // Empty title, normal (not full) screen.
        videoView.setUp(video, "", JzvdStd.SCREEN_NORMAL);
        String imgUrl = video + "?vframe/jpg/offset/7/w/600/h/340";
        loadImage(imgUrl, videoView.thumbImageView);
        videoView.setScreen(JzvdStd.SCREEN_NORMAL);
        videoView.startVideo();
        //监视视频播放完成后返回
        videoView.setOnCompletionListener(() -> new Handler().postDelayed(this::finish, 500));
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback once the activity leaves the foreground, including when
        // finish() runs after completion.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player handled the press itself, such as leaving full
        // screen; only otherwise does the activity close.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_video;
    }

}
