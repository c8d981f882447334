/*
 * Draws each LessonBean name with the framework's one-line row and colours the position stored by
 * setCheckItem differently.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.model.LessonBean;

import java.util.List;

/**
 * The choices of a drop-down filter, one text each, the checked one in the accent colour.
 */
public class ListDropDownAdapter extends ArrayAdapter<LessonBean> {
    /**
     * -1 matches no position, so no row is checked at first.
     */
    private int checkItem = -1;

    public ListDropDownAdapter(Context context, List<LessonBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    public void setCheckItem(int position) {
        checkItem = position;
        // Redraws the rows so the old and new choices change colour.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) super.getView(position, convertView, parent);
        text.setText(getItem(position).getName());
        // The colour is set on every row, so a recycled row never keeps the checked colour; after
        // setCheckItem(2) only row 2 is start_checked.
        text.setTextColor(getContext().getResources().getColor(position == checkItem ? R.color.start_checked : R.color.start_text));
        return text;
    }
}
