// Stand-in for the video service SDK's offline playback callback (not served): chat, time and state that its
// player reports.
package com.duobeiyun.callback;

import com.duobeiyun.bean.ChatBean;

import java.util.List;

public interface OfflinePlaybackMessageCallback {
    void handleContentList(List<ChatBean> chatBeanList, boolean isRefresh);

    void handleContent(ChatBean chatBean);

    void handleErrorMessage(Exception e);

    void loadStart();

    void loadFinish();

    void playFinish();

    void statusCode(int code);

    void exit();

    void currentTime(String time, int seconds);

    void initPPT(String pptName, String pdfPath, String pptPath);
}
