/*
 * Shows each option's content as plain text with no listeners, so these pages never report an
 * answer to the host.
 */
package com.apps.chuangapp.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.chuangapp.bean.ExamOption;
import com.apps.chuangapp.bean.QuestionEntry;

import java.util.List;

/**
 * A fill-in, essay or material page: the stem and its options as text.
 */
public class ExamMaterialFragment extends ExamQuestionFragment {

    public static ExamMaterialFragment newInstance(QuestionEntry entry) {
        return withEntry(new ExamMaterialFragment(), entry);
    }

    @Override
    void addOptions(LinearLayout options, List<ExamOption> list) {
        // Throws if the question has no option list; an empty list adds nothing.
        for (ExamOption option : list) {
            TextView text = new TextView(getContext());
            text.setText(option.getContent());
            options.addView(text);
        }
    }
}
