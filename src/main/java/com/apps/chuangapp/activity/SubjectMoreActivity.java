/*
 * Builds two radio groups from string arrays and wires two exam buttons, each writing its choice
 * to shared preferences. A stage or subject is saved the moment it is checked, under the key
 * addChoices is given; tapping an exam saves yijiName and closes the screen. Only when
 * Constant.IS_EDIT_CHANAGE is "IndexFragment" does that tap also broadcast "fragment_home_left"
 * with the exam name.
 */
package com.apps.chuangapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.util.BroadCastManager;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

/**
 * The exam choice: stores the picked stage and subject as erjiName and sanjiName when tapped, and the
 * picked exam as yijiName; then, when the home page asked for it, tells the home page to reload for it.
 */
public class SubjectMoreActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_more);
        setTitle("选择考试");
        findViewById(R.id.zige).setOnClickListener(this);
        findViewById(R.id.zhaopin).setOnClickListener(this);
        addChoices(R.id.xueduan, R.array.start_xueduan, "erjiName");
        addChoices(R.id.xueke, R.array.start_xueke, "sanjiName");
    }

    /**
     * Adds one RadioButton per string in namesId; the buttons get no ids here, and RadioGroup
     * assigns each added RadioButton one, which the listener relies on.
     */
    private void addChoices(int groupId, int namesId, final String key) {
        RadioGroup group = findViewById(groupId);
        for (String name : getResources().getStringArray(namesId)) {
            RadioButton button = new RadioButton(this);
            button.setText(name);
            group.addView(button);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is one of those assigned ids, so findViewById inside the group finds
                // the tapped button.
                String name = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                SharedPreferencesUtil.saveData(SubjectMoreActivity.this, key, name);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The clicked view is cast without a check, so zige and zhaopin must be TextViews or
        // subclasses.
        String name = ((TextView) view).getText().toString();
        // Saved before the broadcast goes out, and saved even when no broadcast is sent.
        SharedPreferencesUtil.saveData(this, "yijiName", name);
        if ("IndexFragment".equals(Constant.IS_EDIT_CHANAGE)) {
            Intent intent = new Intent("fragment_home_left");
            intent.putExtra("title", name);
            BroadCastManager.getInstance().sendBroadCast(this, intent);
        }
        finish();
    }
}
