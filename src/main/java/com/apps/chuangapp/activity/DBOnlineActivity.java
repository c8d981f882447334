/*
 * Shows the live room layout, binds its player, seek bar and teacher surface with ButterKnife, and
 * titles the bar from the "title" extra.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.duobeiyun.opengles.GLFrameSurface;
import com.duobeiyun.widget.LivePlayerView;

/**
 * The live lesson room: the live player with the teacher's video and a seek bar, under the lesson's title.
 */
public class DBOnlineActivity extends BaseActivity {
    /**
     * Package-private so the ButterKnife binding can assign it.
     */
    @BindView(R.id.player)
    LivePlayerView playerView;
    @BindView(R.id.sdsdf)
    RelativeLayout sdsdf;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.dbs_teacher)
    GLFrameSurface mTeachersurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbonline);
        // Binding must follow setContentView, because the views are looked up in the window that
        // layout fills.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
    }
}
