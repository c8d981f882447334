/*
 * Backs a ListView with ChatBean items, inflating db_play_back_item only when no row is given to
 * reuse and writing the sender and text into it. The two addRes overloads append through
 * ArrayAdapter, which by default tells the list to redraw.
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
import com.duobeiyun.bean.ChatBean;

import java.util.List;

/**
 * The chat list of a recorded lesson: one row per message, its sender and text.
 */
public class DbPlayBackAdapter extends ArrayAdapter<ChatBean> {

    public DbPlayBackAdapter(Context context, List<ChatBean> objects) {
        super(context, R.layout.db_play_back_item, objects);
    }

    /**
     * Appends the whole list after the current messages, keeping its order.
     */
    public void addRes(List<ChatBean> list) {
        addAll(list);
    }

    public void addRes(ChatBean chatBean) {
        add(chatBean);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so only its two texts are rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.db_play_back_item, parent, false);
        }
        ChatBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.chat_name)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.chat_content)).setText(bean.getContent());
        return convertView;
    }
}
