/*
 * Fills a recycled or newly inflated lesson_row with each LessonDetailItemModel's title and time
 * span.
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
import com.apps.chuangapp.model.LessonDetailItemModel;

import java.util.List;

/**
 * Shows one row per lesson of a course: its title and its start and end time.
 */
public class LessonDetailAdapter extends ArrayAdapter<LessonDetailItemModel> {

    public LessonDetailAdapter(Context context, List<LessonDetailItemModel> objects) {
        super(context, R.layout.lesson_row, objects);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when the list has no row to reuse; recycled rows get both texts
        // rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lesson_row, parent, false);
        }
        // The times text joins start and end with a dash: start "19:00" and end "21:00" show as
        // 19:00-21:00.
        LessonDetailItemModel item = getItem(position);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.row_times)).setText(item.getStartTime() + "-" + item.getEndTime());
        return convertView;
    }
}
