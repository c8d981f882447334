// Stand-in for the video service SDK's online playback callback (not served): what its player reports.
package com.duobeiyun.callback;

import com.duobeiyun.bean.ChatBean;

import java.util.ArrayList;

public interface PlaybackMessageCallback {
    void loadStart();

    void handleContent(ChatBean chatBean);

    void handleContent(ArrayList<ChatBean> chatBeans);

    void networkNotConnected();

    void handleClearChat();

    void statusCode(int code, String message);

    void kickoff();

    void pptMessage(int page, int total);

    void connected();

    void connectFail(String errormsg);

    void getTotalTime(String totaltime);

    void currentTime(String currenttime);

    void playPuase(boolean play);

    void playFinish();
}
