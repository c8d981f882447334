/*
 * Shows a two-section list of exam papers, one section per entry in titles, built from a single
 * POST to testMode/list that carries the stored token and user id. onCreate binds the views, reads
 * the flag extra, sets up the adapter over dataList and only then starts the request, so the
 * adapter exists before any response can arrive. The success callback parses the body with Gson
 * into a ZhenTiModel, flattens it into IndexBean rows, appends them to dataList and passes the
 * same batch to the adapter through addRes.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.adapter.ZhenTiNewAdapter;
import com.apps.chuangapp.bean.IndexModel;
import com.apps.chuangapp.model.ZhenTiModel;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.Tools;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhenTiNewActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ZhenTiNewAdapter zhenTiNewAdapter;
    /**
     * One Gson instance, reused by the response callback for parsing.
     */
    private Gson gson = new Gson();
    /**
     * Rows behind the adapter: header rows of type 0 and year rows of type 1, kept in the order
     * the callback builds them.
     */
    private List<IndexModel.IndexBean> dataList = new ArrayList<>();
    /**
     * Section headings. Index 0 is filled from the model's moni list and index 1 from its zhenti
     * list, matching the switch cases in loadData.
     */
    private String[] titles = new String[]{"模考", "真题"};
    /**
     * Taken from the launching intent's "flag" extra, or 0 when the extra is absent.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhen_ti_new);
        // Binding has to come before initView, because initView uses listView.
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        setTitle("真题列表");
        // initView runs before loadData so that zhenTiNewAdapter is already set when the callback
        // calls addRes on it.
        initView();
        loadData();
    }

    private void initView() {
        zhenTiNewAdapter = new ZhenTiNewAdapter(getApplicationContext(), dataList);
        listView.setAdapter(zhenTiNewAdapter);
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        Async.post("testMode/list", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    // This empty model is the fallback. If fromJson throws, the exception is
                    // swallowed and result stays this non-null object, so the success check below
                    // decides on its contents.
                    ZhenTiModel result = new ZhenTiModel();
                    try {
                        result = gson.fromJson(new String(responseBody), ZhenTiModel.class);
                    } catch (Exception e) {

                    }
                    // Rows for this response are collected here first and are published only after
                    // both sections are built.
                    List<IndexModel.IndexBean> dList = new ArrayList<>();
                    // Rows are built only when there is a result (an empty body gives none) and its
                    // success value, passed through Tools.isIntNull, equals 1.
                    if (result != null && 1 == Tools.isIntNull(result.getSuccess())) {
                        // Each section starts with a header row whose id is its index, "0" for 模考
                        // and "1" for 真题, with empty strings in the text fields it does not use.
                        for (int i = 0; i < titles.length; i++) {
                            IndexModel.IndexBean header = new IndexModel.IndexBean();
                            header.setTitle(titles[i]);
                            header.setSubTitle(titles[i]);
                            header.setImage("");
                            header.setTimes("");
                            header.setBiaoqian("");
                            header.setId(i + "");
                            header.setIstop("");
                            header.setType(0);
                            dList.add(header);
                            // Example: if moni holds 2019 with two papers and 2020 with none, this
                            // case adds only the 2019 row after the 模考 header, and case 1 then
                            // runs after the 真题 header.
                            switch (i) {
                                case 0:
                                    List<ZhenTiModel.MoniBean> moList = result.getMoni();
                                    if (moList != null && moList.size() > 0) {
                                        for (ZhenTiModel.MoniBean m : moList) {
                                            IndexModel.IndexBean yearRow = new IndexModel.IndexBean();
                                            yearRow.setTitle(m.getYear() + "");
                                            yearRow.setType(1);
                                            // Each paper becomes a raw map holding "id" and
                                            // "title", taken from its id and name.
                                            List<Map> mapList = new ArrayList<>();
                                            if (m.getTestpapers() != null && m.getTestpapers().size() > 0) {
                                                for (ZhenTiModel.MoniBean.TestpapersBean testpapersBean : m.getTestpapers()) {
                                                    Map mm = new HashMap();
                                                    mm.put("id", testpapersBean.getId());
                                                    mm.put("title", testpapersBean.getName());
                                                    mapList.add(mm);
                                                }
                                                // A year row is added only when it has at least one
                                                // paper, so a year with a null or empty paper list
                                                // leaves no row.
                                                yearRow.setDataList(mapList);
                                                dList.add(yearRow);
                                            }
                                        }
                                    }
                                    break;
                                case 1:
                                    // Same construction as the first case, but over the zhenti
                                    // list and its TestpapersBeanX papers.
                                    List<ZhenTiModel.ZhentiBean> zhentiBeanList = result.getZhenti();
                                    if (zhentiBeanList != null && zhentiBeanList.size() > 0) {
                                        for (ZhenTiModel.ZhentiBean m : zhentiBeanList) {
                                            IndexModel.IndexBean yearRow = new IndexModel.IndexBean();
                                            yearRow.setTitle(m.getYear() + "");
                                            yearRow.setType(1);
                                            List<Map> mapList = new ArrayList<>();
                                            if (m.getTestpapers() != null && m.getTestpapers().size() > 0) {
                                                for (ZhenTiModel.ZhentiBean.TestpapersBeanX testpapersBean : m.getTestpapers()) {
                                                    Map mm = new HashMap();
                                                    mm.put("id", testpapersBean.getId());
                                                    mm.put("title", testpapersBean.getName());
                                                    mapList.add(mm);
                                                }
                                                yearRow.setDataList(mapList);
                                                dList.add(yearRow);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // The batch goes both into dataList and to the adapter's addRes.
                        dataList.addAll(dList);
                        zhenTiNewAdapter.addRes(dList);
                    }
                }
            }

            // A failure is ignored: the list stays as it was and no message is shown.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
