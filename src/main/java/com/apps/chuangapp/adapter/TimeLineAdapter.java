/*
 * Binds tracking steps into item_time_line rows, each showing a NwuliuBean's time and text. It
 * keeps the caller's list itself, so edits made there show once the caller notifies.
 */
package com.apps.chuangapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.bean.LogisticsDetailModel;

import java.util.List;

/**
 * The tracking steps, one row each: its time and its text.
 */
public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {
    private List<LogisticsDetailModel.NwuliuBean> dataList;

    public TimeLineAdapter(List<LogisticsDetailModel.NwuliuBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.time.setText(dataList.get(position).getTime());
        // context here is the TextView for the step text, not an Android Context.
        holder.context.setText(dataList.get(position).getContext());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the two TextViews once per row view, so rebinding a recycled row only sets texts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView context;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time_line_time);
            context = itemView.findViewById(R.id.time_line_context);
        }
    }
}
