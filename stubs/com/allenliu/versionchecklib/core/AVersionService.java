// Stand-in for AllenChecker's AVersionService (library not served): sends the version request with
// its parameters over HttpURLConnection off the main thread, hands the reply's body to onResponses
// on the main thread, and showVersionDialog opens the dialog activity with URL, title and text.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public abstract class AVersionService extends Service {
    private VersionParams versionParams;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        versionParams = (VersionParams) intent.getSerializableExtra(AllenChecker.PARAMS);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = request();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onResponses(AVersionService.this, body);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    private String request() throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : versionParams.requestParams.entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        boolean post = versionParams.requestMethod == HttpRequestMethod.POST;
        String url = versionParams.requestUrl + (post || query.length() == 0 ? "" : "?" + query);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.toString().getBytes("UTF-8"));
            }
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        Intent intent = new Intent(this, versionParams.customDownloadActivityClass);
        intent.putExtras(paramBundle);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("title", title);
        intent.putExtra("text", updateMsg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
