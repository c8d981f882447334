/*
 * One TextView row per ChildQuestionCategoryBean, showing its name; addRes appends more.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.model.LianXiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per child category, showing its name.
 */
public class LianXiAdapter extends ArrayAdapter<LianXiModel.ChildQuestionCategoryBean> {

    public LianXiAdapter(Context context, List<LianXiModel.ChildQuestionCategoryBean> objects) {
        // Copies the list, so adding rows never touches the caller's list and works even if that
        // list is fixed in size; the 0 resource goes unused because getView inflates its own row.
        super(context, 0, new ArrayList<>(objects));
    }

    public void addRes(List<LianXiModel.ChildQuestionCategoryBean> list) {
        addAll(list);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // item_lian_xi's root must be a TextView, since the row is cast to one.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_lian_xi, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
