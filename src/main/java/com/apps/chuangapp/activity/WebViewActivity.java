/*
 * Titles the bar from the "title" extra and loads the "url" extra into the layout's WebView, the
 * two keys MainActivity's popup button sets.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.apps.chuangapp.R;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
