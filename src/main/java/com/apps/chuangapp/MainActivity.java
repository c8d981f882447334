/*
 * Hosts the home and course fragments in one container and swaps them on tab changes, keeping both
 * alive so each keeps its state. onCreate loads the saved uid and token into Constant, adds both
 * fragments with the course one hidden, then wires the tab group and the "setlesson" receiver. The
 * receiver only checks the course tab, and the tab listener does the actual swap, so both routes
 * share one path. The home fragment calls OnButton2ClickListener with a popup, whose button opens
 * WebViewActivity.
 */
package com.apps.chuangapp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RadioGroup;

import com.apps.chuangapp.activity.WebViewActivity;
import com.apps.chuangapp.bean.NewIndex;
import com.apps.chuangapp.fragment.LessonFragment;
import com.apps.chuangapp.fragment.NewHomeFragment;
import com.apps.chuangapp.util.BroadCastManager;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

/**
 * The launcher: the home page and the course list under two tabs, the server's popup, and the
 * "setlesson" broadcast that turns to the course list.
 */
public class MainActivity extends FragmentActivity implements NewHomeFragment.CallBack, NewHomeFragment.OnButton2ClickListener {

    /**
     * Static handle to the newest instance, set in onCreate.
     */
    public static MainActivity activity;
    private final NewHomeFragment homeFragment = new NewHomeFragment();
    private final LessonFragment lessonFragment = new LessonFragment();
    private RadioGroup tabs;

    /**
     * Checking the tab fires the group's listener, which shows the course fragment; tabs must
     * already be set, which onCreate does before registering this receiver.
     */
    private final BroadcastReceiver lessonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabs.check(R.id.tab_lesson);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // The "" + concatenation turns whatever is stored under "uid" into a String.
        Constant.uid = "" + SharedPreferencesUtil.getData(this, "uid", "");
        Constant.token = "" + SharedPreferencesUtil.getData(this, "token", "");
        // Both fragments are added once and then only hidden or shown, never replaced, so
        // switching tabs doesn't rebuild them; the course one starts hidden so the home page shows
        // first.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, homeFragment)
                .add(R.id.main_content, lessonFragment).hide(lessonFragment).commit();
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than tab_home shows the course fragment.
                boolean home = checkedId == R.id.tab_home;
                getSupportFragmentManager().beginTransaction().show(home ? homeFragment : lessonFragment)
                        .hide(home ? lessonFragment : homeFragment).commit();
            }
        });
        BroadCastManager.getInstance().registerReceiver(this, lessonReceiver, new IntentFilter("setlesson"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lessonReceiver);
        super.onDestroy();
    }

    @Override
    public void getData(String result) {
    }

    @Override
    public void OnButton2ClickListener(final NewIndex.TanchuangBean tanchuang) {
        new AlertDialog.Builder(this).setTitle(tanchuang.getTitle())
                .setPositiveButton(R.string.start_popup_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "url" and "title" extras are the keys WebViewActivity reads to load
                        // the page and title its bar.
                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("url", tanchuang.getUrl());
                        intent.putExtra("title", tanchuang.getTitle());
                        startActivity(intent);
                    }
                }).show();
    }
}
