/*
 * Records the state of local audio playback: a play-control code, a completion code and the path
 * of the audio being played. The codes are plain ints whose values are listed beside the fields,
 * and the setters accept any int without checking it.
 */
package com.example.housebaby.service.model;

public class LocalAudioEntity {
    private int type;//0 forbid ,1 play ,2 pause
    private int isPlayDone;//0 doing, 1 done,2 error
    private String playPath;//当前播放的音乐路径

    public LocalAudioEntity(int type, int isPlayDone, String playPath) {
        this.type = type;
        this.isPlayDone = isPlayDone;
        this.playPath = playPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPlayDone() {
        return isPlayDone;
    }

    public void setIsPlayDone(int isPlayDone) {
        this.isPlayDone = isPlayDone;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }
}
