/*
 * Shows the shipping details of one order. onCreate reads the order id from the intent extras and
 * posts it with the token and user id to "my/wuliud". The success handler fills the recipient,
 * phone, address, carrier and tracking-number views and appends the tracking steps to dataList. It
 * then calls initView, which attaches a TimeLineAdapter over that list. The RecyclerView gets an
 * adapter only when a 200 reply arrives.
 */
package com.apps.chuangapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.adapter.TimeLineAdapter;
import com.apps.chuangapp.bean.LogisticsDetailModel;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BaseActivity {

    @BindView(R.id.order_shouhuoren)
    TextView orderShouhuoren;
    @BindView(R.id.order_phone)
    TextView orderPhone;
    @BindView(R.id.order_dizhi)
    TextView orderDizhi;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TimeLineAdapter mTimeLineAdapter;
    /**
     * Shared with mTimeLineAdapter; it is filled before initView runs, so the adapter starts with
     * all steps.
     */
    private List<LogisticsDetailModel.NwuliuBean> dataList = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        ButterKnife.bind(this);
        setTitle("物流详情");
        //获取数据
        String id = getIntent().getExtras().getString("id");
        loadData(id);
    }

    private void initView() {
        mTimeLineAdapter = new TimeLineAdapter(dataList);
        LinearLayoutManager mLayoutManager =new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mTimeLineAdapter);
    }

    private void loadData(String id) {
        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        params.put("id", id);
        Async.post("my/wuliud", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200) {
                    // result stays null if the body is not valid JSON; it is then replaced by an
                    // empty model, so the steps below still run, the address block is skipped and
                    // the timeline stays empty.
                    LogisticsDetailModel result = null;
                    try {
                        result = gson.fromJson(new String(responseBody), LogisticsDetailModel.class);
                    } catch (Exception e) {

                    }
                    if(result == null) {
                        result = new LogisticsDetailModel();
                    }
                    // Only the first address in the reply is shown.
                    if(result.getAddress() != null && result.getAddress().size() > 0) {
                        orderShouhuoren.setText("收货人："+result.getAddress().get(0).getUser_name());
                        orderPhone.setText(result.getAddress().get(0).getMobile());
                        orderDizhi.setText("收货人地址上："+result.getAddress().get(0).getAddress());
                    }
                    orderTime.setText(result.getGongsiname());
                    orderNo.setText(result.getKuaididanhao());
                    // Steps are appended, not replaced, so each reply adds to what is already
                    // there.
                    if(result.getNwuliu() != null) {
                        dataList.addAll(result.getNwuliu());
                    }
                    // Runs only inside the 200 branch, so if the request fails no adapter is ever
                    // set.
                    initView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

    }
}
