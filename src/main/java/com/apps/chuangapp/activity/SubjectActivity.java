/*
 * Fills BaseActivity's frame with the plain layout, then sets the fixed module-practice title the
 * bar shows.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;

import com.apps.chuangapp.R;

/**
 * The module practice screen that the home page's tile opens.
 */
public class SubjectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle("模块练习");
    }
}
