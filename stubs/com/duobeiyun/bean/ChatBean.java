// Stand-in for the video service SDK's chat message (not served): the sender and the text of one message.
package com.duobeiyun.bean;

public class ChatBean {
    private final String userName;
    private final String content;

    public ChatBean(String userName, String content) {
        this.userName = userName;
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
