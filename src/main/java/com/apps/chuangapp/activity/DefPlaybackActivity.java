/*
 * Loads the default lesson layout, binds back_lin with ButterKnife once the layout is set, and
 * titles the bar from the "title" extra.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;

/**
 * The default lesson room of a "normal" course, under the lesson's title.
 */
public class DefPlaybackActivity extends BaseActivity {
    @BindView(R.id.back_lin)
    LinearLayout back_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_def_playback);
        ButterKnife.bind(this);
        // Goes through BaseActivity's onTitleChanged to update the bar.
        setTitle(getIntent().getStringExtra("title"));
    }
}
