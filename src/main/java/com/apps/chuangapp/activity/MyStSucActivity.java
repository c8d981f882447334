/*
 * Builds one text row per map in the singleton's answer list and shows them in a plain ListView.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.db.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answer sheet: each question's number and whether it is answered.
 */
public class MyStSucActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_st_suc);
        setTitle("答题卡");
        List<String> rows = new ArrayList<>();
        for (Map m : Singleton.getInstance().getDatiList()) {
            // Only a Boolean true under "is" counts as answered; a missing key or any other value
            // shows 未答. Example: index 3 with is=true gives "3  已答".
            rows.add(m.get("index") + "  " + (Boolean.TRUE.equals(m.get("is")) ? "已答" : "未答"));
        }
        ((ListView) findViewById(R.id.listView)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
