// Stand-in for the video service SDK's online playback video view (not served; its renderer is not
// rebuilt): an empty frame that knows the player set up on it.
package com.duobeiyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duobeiyun.player.PlaybackPlayer;

public class PlaybackPlayerView extends FrameLayout {
    public PlaybackPlayer player;

    public PlaybackPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
