/*
 * Builds one CheckBox per option. On every tick or untick it reports the full current selection
 * rather than the single change, so the host can overwrite its stored answer each time.
 */
package com.apps.chuangapp.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.apps.chuangapp.bean.ExamOption;
import com.apps.chuangapp.bean.QuestionEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A multiple-choice page: each tick hands the ids of all ticked options, in option order, to
 * onMulti.
 */
public class ExamMultiSelectFragment extends ExamQuestionFragment {

    public static ExamMultiSelectFragment newInstance(QuestionEntry entry) {
        return withEntry(new ExamMultiSelectFragment(), entry);
    }

    @Override
    void addOptions(final LinearLayout options, final List<ExamOption> list) {
        for (ExamOption option : list) {
            CheckBox box = new CheckBox(getContext());
            box.setText(option.getContent());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Relies on the options layout holding exactly one CheckBox per option, in
                        // list order; any other child view there would shift the indices or fail
                        // the cast.
                        if (((CheckBox) options.getChildAt(i)).isChecked()) {
                            ids.add(list.get(i).getId());
                        }
                    }
                    // Also sent when the last box is unticked, with an empty list; ticking A and
                    // then C of options A, B, C sends [A], then [A, C].
                    host().onMulti(ids, entry.getPosition());
                }
            });
            options.addView(box);
        }
    }
}
