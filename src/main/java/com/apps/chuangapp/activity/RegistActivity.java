/*
 * Fills BaseActivity's frame with the plain layout, then sets a fixed title that the bar picks up.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;

import com.apps.chuangapp.R;

/**
 * The register screen that login opens.
 */
public class RegistActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle("注册");
    }
}
