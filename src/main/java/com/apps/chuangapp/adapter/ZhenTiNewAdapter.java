/*
 * Renders a list of IndexBean rows, each a titled block followed by one tappable text per paper in
 * its dataList. Rows can be appended later through addRes. getView rebuilds a row's paper views on
 * every call because rows are recycled. Tapping a paper starts ExamActivity with that paper's id
 * and title.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.bean.IndexModel;
import com.apps.chuangapp.ui.ExamActivity;
import com.apps.chuangapp.util.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Section headers (type 0) and year rows (type 1) listing the year's papers; tapping a paper opens
 * the exam on it.
 */
public class ZhenTiNewAdapter extends ArrayAdapter<IndexModel.IndexBean> {

    public ZhenTiNewAdapter(Context context, List<IndexModel.IndexBean> objects) {
        // The list is copied into a fresh ArrayList because ArrayAdapter adds to the list it is
        // given; a fixed-size list would make addRes throw, and this way the caller's list is
        // never changed.
        super(context, 0, new ArrayList<>(objects));
    }

    public void addRes(List<IndexModel.IndexBean> list) {
        // addAll notifies the list view by default, so appended rows appear without another call.
        addAll(list);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexModel.IndexBean bean = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_zhen_ti_new, parent, false);
        }
        // Set on every bind, not only on inflation, because a recycled view keeps the previous
        // row's colour; type 0 rows get the grey header background.
        convertView.setBackgroundColor(bean.getType() == 0 ? 0xffeeeeee : Color.WHITE);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(bean.getTitle());
        LinearLayout papers = convertView.findViewById(R.id.papers);
        // A recycled row still holds the previous row's paper views; without this step they would
        // pile up.
        papers.removeAllViews();
        if (bean.getDataList() != null) {
            for (final Map paper : bean.getDataList()) {
                TextView name = new TextView(getContext());
                name.setText(Tools.isNull(paper.get("title")));
                name.setTextColor(0xff37a000);
                name.setPadding(0, 12, 0, 12);
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ExamActivity.class);
                        intent.putExtra("id", Tools.isNull(paper.get("id")));
                        intent.putExtra("title", Tools.isNull(paper.get("title")));
                        // Needed for startActivity when the adapter's context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                });
                papers.addView(name);
            }
        }
        return convertView;
    }
}
