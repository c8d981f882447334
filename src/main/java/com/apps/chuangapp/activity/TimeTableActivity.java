/*
 * Fills BaseActivity's frame with the timetable layout and shows the "data" extra as plain text in
 * lesson_date; the caller has to supply that string.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.apps.chuangapp.R;

/**
 * The timetable: shows the lesson date that the home page hands it as "data".
 */
public class TimeTableActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        setTitle("课程表");
        ((TextView) findViewById(R.id.lesson_date)).setText(getIntent().getStringExtra("data"));
    }
}
