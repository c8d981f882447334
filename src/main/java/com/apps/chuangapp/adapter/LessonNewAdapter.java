/*
 * Shows LessonModel.DataBean rows in a layout the caller chooses, which must hold lesson_img,
 * lesson_title, lesson_times and lesson_price. The picture is loaded by Glide; the price is always
 * written but shown only when flag is 2.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.model.LessonModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Course rows: picture, title, times and, when flag is 2, the price.
 */
public class LessonNewAdapter extends ArrayAdapter<LessonModel.DataBean> {
    /**
     * Kept so getView can inflate the same layout passed to super.
     */
    private final int resource;
    private final int flag;

    public LessonNewAdapter(Context context, int resource, List<LessonModel.DataBean> list, int flag) {
        super(context, resource, list);
        this.resource = resource;
        this.flag = flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the given row when there is one; otherwise inflates resource without attaching
        // it.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        LessonModel.DataBean data = getItem(position);
        Glide.with(getContext()).load(data.getPicture()).into((ImageView) view.findViewById(R.id.lesson_img));
        ((TextView) view.findViewById(R.id.lesson_title)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.lesson_times)).setText(data.getTimes());
        TextView price = view.findViewById(R.id.lesson_price);
        price.setText(data.getPrice());
        // Any flag other than 2, such as 1, hides the price with GONE, so it takes no space; its
        // text is set anyway.
        price.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        return view;
    }
}
