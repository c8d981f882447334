/*
 * Shows on a TextView the time elapsed since this object was created, using a Runnable that posts
 * itself again every second on a Handler tied to the creating thread's looper.
 */
package com.apps.chuangapp.util;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Locale;

/**
 * The exam clock: shows the time since start as mm:ss (or h:mm:ss), ticking each second.
 */
public class Timer {
    private final Handler handler = new Handler();
    /**
     * Captured at construction rather than at start, so any time between the two is counted.
     */
    private final long base = SystemClock.elapsedRealtime();

    public Timer(TextView textView) {
        textView.setText("00:00");
    }

    public void start(final TextView textView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses elapsed realtime, so changes to the wall clock have no effect; 3725 s shows
                // 1:02:05 and 125 s shows 02:05.
                long s = (SystemClock.elapsedRealtime() - base) / 1000;
                textView.setText(s >= 3600
                        ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                        : String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
                // Each delay starts after the update, so ticks drift slightly, but the value is
                // recomputed from base every time, so the error never builds up.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }
}
