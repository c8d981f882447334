/*
 * Fills BaseActivity's frame with the reset-password layout and sets a fixed title after it, once
 * the bar exists.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;

import com.apps.chuangapp.R;

/**
 * The new-password screen that a verified SMS code leads to.
 */
public class ResetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        setTitle("重置密码");
    }
}
