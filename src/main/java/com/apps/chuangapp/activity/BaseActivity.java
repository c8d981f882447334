/*
 * Wraps each screen in a shared frame: setContentView inflates activity_base, puts the screen's
 * own layout into base_content, then looks up the title-bar views, so the protected fields stay
 * null until a subclass calls setContentView. Titles set later reach the bar through
 * onTitleChanged.
 */
package com.apps.chuangapp.activity;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.chuangapp.R;

/**
 * Puts every screen's layout under the common title bar: back arrow, title, and the buttons that a
 * screen shows when it needs them (register, share, question type, full screen).
 */
public class BaseActivity extends FragmentActivity {

    protected Toolbar toolbar;
    protected TextView registBtn;
    protected TextView shareBtn;
    protected TextView quanbu;
    protected TextView quanping;
    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        // The subclass's layoutResID is never set as the content directly; it is inflated into
        // base_content and attached there.
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title);
        registBtn = findViewById(R.id.regist_btn);
        shareBtn = findViewById(R.id.shareBtn);
        quanbu = findViewById(R.id.quanbu);
        quanping = findViewById(R.id.quanping);
        // Shows whatever title the activity has at this point; later setTitle calls go through
        // onTitleChanged.
        titleView.setText(getTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A title can change before setContentView has found titleView, so the null check skips
        // the update then.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
