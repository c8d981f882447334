/*
 * Drives a TextView from CountDownTimer callbacks: every tick turns clicks off and shows the whole
 * seconds left, and finishing brings back the retry text and turns clicks on again.
 */
package com.apps.chuangapp.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the seconds down on a "send code" label, which can't be tapped until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the label stays unclickable even if something turned clicks back
        // on mid-count.
        mTextView.setClickable(false);
        // Integer division rounds down: with 5999 ms left, the label shows 5.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
