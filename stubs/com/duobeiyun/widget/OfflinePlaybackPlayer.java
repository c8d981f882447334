// Stand-in for the video service SDK's offline playback player (not served; the player is not rebuilt): records the
// key, room, callback, seek bar, speed and whether it plays; a test delivers chat through the callback it was given.
package com.duobeiyun.widget;

import android.content.Context;
import android.widget.SeekBar;

import com.duobeiyun.callback.OfflinePlaybackMessageCallback;

public class OfflinePlaybackPlayer {
    public String appKey;
    public String roomId;
    public OfflinePlaybackMessageCallback callback;
    public SeekBar seekBar;
    public float speed = 1f;
    public boolean playing;

    public OfflinePlaybackPlayer(Context context, OfflinePlayerView view) {
        view.player = this;
    }

    public void init(String appKey) {
        this.appKey = appKey;
    }

    public void setCallback(String roomId, OfflinePlaybackMessageCallback callback) {
        this.roomId = roomId;
        this.callback = callback;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void destroy() {
        playing = false;
    }
}
