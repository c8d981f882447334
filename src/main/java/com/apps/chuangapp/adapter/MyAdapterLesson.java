/*
 * Binds a list of maps into lesson_row rows through a RecyclerView, reading "title" and "times"
 * from each. setData swaps in the list and the context used to inflate; until it runs the list is
 * empty, so no row is created with a null context.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.chuangapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the trial lessons of a course, one row each with its "title" and "times".
 */
public class MyAdapterLesson extends RecyclerView.Adapter<MyAdapterLesson.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData.
     */
    private List<Map<String, Object>> data = new ArrayList<>();
    private Context context;

    /**
     * Stores the list itself and doesn't notify; the caller must notify for new rows to show.
     */
    public void setData(List<Map<String, Object>> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lesson_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf shows a missing key as the text null, and a number such as 5 as 5.
        holder.title.setText(String.valueOf(data.get(position).get("title")));
        holder.times.setText(String.valueOf(data.get(position).get("times")));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView times;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            times = itemView.findViewById(R.id.row_times);
        }
    }
}
