/*
 * Puts one RadioButton per option into a RadioGroup so that only one stays checked, and reports
 * the picked option's id with the page position.
 */
package com.apps.chuangapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.apps.chuangapp.bean.ExamOption;
import com.apps.chuangapp.bean.QuestionEntry;

import java.util.List;

/**
 * A single-choice or true/false page: picking an option answers it (onRadio, or onJudge for a
 * true/false question).
 */
public class ExamRadioFragment extends ExamQuestionFragment {
    /**
     * Compared with the question's type to route answers to onJudge.
     */
    private static final int DETERMINE = 4;

    /**
     * @param analysis unused: the exam only asks for answerable pages (false)
     */
    public static ExamRadioFragment newInstance(QuestionEntry entry, boolean analysis) {
        return withEntry(new ExamRadioFragment(), entry);
    }

    @Override
    void addOptions(LinearLayout options, List<ExamOption> list) {
        RadioGroup group = new RadioGroup(getContext());
        // The group is added to the options layout, and the buttons go into the group, because
        // RadioGroup only links RadioButtons that are its direct children.
        options.addView(group);
        for (final ExamOption option : list) {
            RadioButton button = new RadioButton(getContext());
            button.setText(option.getContent());
            // A click listener, not a checked-change one, so tapping the option that is already
            // picked reports it again.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entry.getExamQuestion().getType() == DETERMINE) {
                        host().onJudge(option.getId(), entry.getPosition());
                    } else {
                        host().onRadio(option.getId(), entry.getPosition());
                    }
                }
            });
            group.addView(button);
        }
    }
}
