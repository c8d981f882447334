// Stand-in for the video service SDK's offline playback video view (not served; its renderer is not
// rebuilt): an empty frame that knows the player set up on it.
package com.duobeiyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OfflinePlayerView extends FrameLayout {
    public OfflinePlaybackPlayer player;

    public OfflinePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
