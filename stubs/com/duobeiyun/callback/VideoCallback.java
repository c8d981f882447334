// Stand-in for the video service SDK's video callback (not served): a video window shown or hidden.
package com.duobeiyun.callback;

public interface VideoCallback {
    void showvideo(int index);

    void hidenVideo(int index);
}
