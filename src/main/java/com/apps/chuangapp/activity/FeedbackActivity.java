/*
 * Collects feedback text and answers with a toast; submitting is wired to the tijiao button in
 * onCreate.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.util.Tools;

import es.dmoral.toasty.Toasty;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tijiao)
    Button tijiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("用户反馈");
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tijiao();
            }
        });
    }

    private void tijiao() {
        String contexts=Tools.isNull(content.getText().toString());
        // Text that Tools.isNull turns into an empty string shows a prompt and stops here; any
        // other text leads directly to the confirmation toast.
        if("".equals(contexts)){
            Toasty.normal(getApplicationContext(),"请输入反馈内容").show();
            return;
        }
        Toasty.normal(getApplicationContext(),"您的反馈内容已提交~").show();
    }
}
