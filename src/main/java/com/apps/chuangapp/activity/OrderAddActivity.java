/*
 * Reads the icon, title, price, desc and endShopTime extras and writes each into its view, loading
 * the icon with Glide.
 */
package com.apps.chuangapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.bumptech.glide.Glide;

/**
 * The order page for a paid course: its picture, title, price, sales and the time selling stops,
 * as the course page hands them over.
 */
public class OrderAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add);
        setTitle("确认订单");
        // Every field comes from this intent; a price of "99" shows as ¥99, and endShopTime is
        // followed by " 停售".
        Intent intent = getIntent();
        Glide.with(this).load(intent.getStringExtra("icon")).into((ImageView) findViewById(R.id.order_icon));
        ((TextView) findViewById(R.id.order_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.order_price)).setText("¥" + intent.getStringExtra("price"));
        ((TextView) findViewById(R.id.order_desc)).setText(intent.getStringExtra("desc"));
        ((TextView) findViewById(R.id.order_time)).setText(intent.getStringExtra("endShopTime") + " 停售");
    }
}
