/*
 * Fills BaseActivity's frame with the plain layout and titles the bar from the "title" extra, so
 * each list carries its course's name.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;

import com.apps.chuangapp.R;

/**
 * The lessons of a bought course, titled with the course it is handed.
 */
public class MyLessonListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(getIntent().getStringExtra("title"));
    }
}
