// Stand-in for ShareSDK's WechatMoments platform (sharing service not to be had): its name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
