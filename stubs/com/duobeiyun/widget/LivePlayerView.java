// Stand-in for the video service SDK's live room video view (not served; its renderer is not rebuilt): an empty frame.
package com.duobeiyun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LivePlayerView extends FrameLayout {
    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
