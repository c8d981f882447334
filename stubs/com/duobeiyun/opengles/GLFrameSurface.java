// Stand-in for the video service SDK's OpenGL video surface (not served; its renderer is not rebuilt): a plain
// GLSurfaceView with no renderer.
package com.duobeiyun.opengles;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GLFrameSurface extends GLSurfaceView {
    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
