/*
 * Bundles the parts of one audio control: a seek bar, total and elapsed time labels, a play/pause
 * check box and a MediaPlayerUtils instance. A playing flag is kept alongside them, so code can
 * pass the whole group around as one object.
 */
package com.example.housebaby.service.model;

import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.housebaby.utils.audioplay.MediaPlayerUtils;

public class PlayStatusEntity {

    private SeekBar mMusicSeekBar;//音频进度
    private TextView mTvTotalTime;//总时长
    private TextView mTvCurrentTime;//已播时长
    private CheckBox mCbPlayOrPause;//播放与停止
    private MediaPlayerUtils mMediaPlayerUtils;//播放音频
    /**
     * isPlaying is only a stored flag. Nothing here syncs it with mMediaPlayerUtils or the check
     * box, so the code that starts or stops playback must call setPlaying to keep it in step.
     */
    private boolean isPlaying;//是否正在播放

    /**
     * Stores each given reference as it is. A null is accepted here and fails only when a caller
     * later uses that view or player.
     */
    public PlayStatusEntity(SeekBar musicSeekBar,
                            TextView tvTotalTime, TextView tvCurrentTime,
                            CheckBox cbPlayOrPause, MediaPlayerUtils mediaPlayerUtils,
                            boolean isPlaying) {
        this.mMusicSeekBar = musicSeekBar;
        this.mTvTotalTime = tvTotalTime;
        this.mTvCurrentTime = tvCurrentTime;
        this.mCbPlayOrPause = cbPlayOrPause;
        this.mMediaPlayerUtils = mediaPlayerUtils;
        this.isPlaying = isPlaying;
    }

    public SeekBar getMusicSeekBar() {
        return mMusicSeekBar;
    }

    public void setMusicSeekBar(SeekBar musicSeekBar) {
        mMusicSeekBar = musicSeekBar;
    }

    public TextView getTvTotalTime() {
        return mTvTotalTime;
    }

    public void setTvTotalTime(TextView tvTotalTime) {
        mTvTotalTime = tvTotalTime;
    }

    public TextView getTvCurrentTime() {
        return mTvCurrentTime;
    }

    public void setTvCurrentTime(TextView tvCurrentTime) {
        mTvCurrentTime = tvCurrentTime;
    }

    public CheckBox getCbPlayOrPause() {
        return mCbPlayOrPause;
    }

    public void setCbPlayOrPause(CheckBox cbPlayOrPause) {
        mCbPlayOrPause = cbPlayOrPause;
    }

    public MediaPlayerUtils getMediaPlayerUtils() {
        return mMediaPlayerUtils;
    }

    public void setMediaPlayerUtils(MediaPlayerUtils mediaPlayerUtils) {
        mMediaPlayerUtils = mediaPlayerUtils;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
