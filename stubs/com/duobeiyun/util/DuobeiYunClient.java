// Stand-in for the video service SDK's client settings (not served): keeps the folder offline recordings are read from.
package com.duobeiyun.util;

public class DuobeiYunClient {
    public static String savePath;

    public static void setSavePath(String path) {
        savePath = path;
    }
}
