/*
 * Shows the activity_forget_pwd2 layout and has no other behaviour.
 */
package com.apps.chuangapp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.apps.chuangapp.R;

public class ForgetPwd2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd2);
    }
}
