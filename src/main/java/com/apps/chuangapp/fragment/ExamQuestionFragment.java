/*
 * Base page for one question. A factory stores the QuestionEntry in the arguments through
 * withEntry; onCreateView reads it back, fills the shared header views and hands the option list
 * to the subclass's addOptions. Subclasses report answers through host(), so the hosting activity
 * must implement IExamResponseListener.
 */
package com.apps.chuangapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.bean.ExamOption;
import com.apps.chuangapp.bean.QuestionEntry;
import com.apps.chuangapp.ui.IExamResponseListener;

import java.util.List;

/**
 * One exam page: the type name, the position of count, the stem, and the options as the kind of
 * question lays them out. Answers go to the hosting activity, the IExamResponseListener.
 */
public abstract class ExamQuestionFragment extends Fragment {
    /**
     * Null until onCreateView runs; option listeners read it later, once it is set.
     */
    protected QuestionEntry entry;

    static <T extends ExamQuestionFragment> T withEntry(T fragment, QuestionEntry entry) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than only in a field, so the entry survives the system
        // recreating the fragment.
        args.putSerializable("entry", entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entry = (QuestionEntry) getArguments().getSerializable("entry");
        View view = inflater.inflate(R.layout.fragment_exam, container, false);
        ((TextView) view.findViewById(R.id.exam_title)).setText(entry.getTitle());
        ((TextView) view.findViewById(R.id.exam_count)).setText((entry.getPosition() + 1) + "/" + entry.getCount());
        ((TextView) view.findViewById(R.id.exam_stem)).setText(entry.getExamQuestion().getStem());
        addOptions(view.findViewById(R.id.exam_options), entry.getExamQuestion().getDataList());
        return view;
    }

    protected IExamResponseListener host() {
        // Throws ClassCastException if the activity does not implement the listener, and gives
        // null once the fragment is detached.
        return (IExamResponseListener) getActivity();
    }

    abstract void addOptions(LinearLayout options, List<ExamOption> list);
}
