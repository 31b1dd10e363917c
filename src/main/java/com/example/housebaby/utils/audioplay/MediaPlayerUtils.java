/*
 * Plays one audio source at a time. Each play releases the previous MediaPlayer, creates a new one
 * and starts it once asynchronous preparation finishes.
 */
package com.example.housebaby.utils.audioplay;

import android.media.MediaPlayer;

/**
 * 播放音频 (本地路径或网络地址)
 */
public class MediaPlayerUtils {

    private MediaPlayer mediaPlayer;

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        // Releasing first means a second play call replaces the current sound rather than mixing
        // with it.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(listener);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * resume calls start without a state check, so it must follow a pause on a prepared player.
     */
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 用于读取进度、时长和拖动进度, 未播放时为null
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void stop() {
        if (mediaPlayer != null) {
            // A released player cannot be reused, so the field is cleared and the next play builds
            // a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
