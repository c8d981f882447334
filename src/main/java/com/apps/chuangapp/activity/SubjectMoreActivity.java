package com.apps.chuangapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.util.BroadCastManager;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

/**
 * The exam choice: stores the picked exam as yijiName and, when the home page asked for it, tells
 * the home page to reload for it.
 */
public class SubjectMoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_more);
        setTitle("选择考试");
        findViewById(R.id.zige).setOnClickListener(this);
        findViewById(R.id.zhaopin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String name = ((TextView) view).getText().toString();
        SharedPreferencesUtil.saveData(this, "yijiName", name);
        if ("IndexFragment".equals(Constant.IS_EDIT_CHANAGE)) {
            Intent intent = new Intent("fragment_home_left");
            intent.putExtra("title", name);
            BroadCastManager.getInstance().sendBroadCast(this, intent);
        }
        finish();
    }
}
