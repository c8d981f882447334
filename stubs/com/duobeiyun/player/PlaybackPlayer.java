// Stand-in for the video service SDK's online playback player (not served; the player and its servers are not
// rebuilt): records the room URL, room, seek bar and whether it plays or is released, and shows nothing.
package com.duobeiyun.player;

import android.content.Context;
import android.widget.SeekBar;

import com.duobeiyun.callback.PlaybackMessageCallback;
import com.duobeiyun.opengles.GLFrameSurface;
import com.duobeiyun.widget.PlaybackPlayerView;

public class PlaybackPlayer {
    public String url;
    public String roomId;
    public SeekBar seekBar;
    public boolean playing;
    public boolean released;

    public PlaybackPlayer(Context context, PlaybackPlayerView view) {
        view.player = this;
    }

    public void authInit(String partner, String appKey) {
    }

    public void setVideoView(GLFrameSurface teacher, GLFrameSurface student) {
    }

    /**
     * The callback is dropped here, so none of its methods is ever called, whereas the real player
     * reports loading, time and chat through it.
     */
    public void initPlayInfoByAuthInfo(String url, String roomId, int role, PlaybackMessageCallback callback) {
        this.url = url;
        this.roomId = roomId;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setLanSeekBar(SeekBar seekBar) {
    }

    public void startPlayback() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        released = true;
    }
}
