/*
 * Fills BaseActivity's frame with the plain layout and sets a fixed title after it, once the bar
 * exists to take it.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;

import com.apps.chuangapp.R;

/**
 * The user's courses.
 */
public class MyLessonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle("我的课程");
    }
}
