/*
 * Sends every request through one shared AsyncHttpClient, putting Constant.BASE_URL in front of
 * the given path.
 */
package com.apps.chuangapp.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Sends every API call to Constant.BASE_URL + path.
 */
public class Async {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        // BASE_URL is read on each call, not stored, so changing it redirects every later request;
        // the plain concatenation means a path should not start with a slash.
        client.post(Constant.BASE_URL + path, params, handler);
    }

    public static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(Constant.BASE_URL + path, params, handler);
    }
}
