/*
 * Shows one practice category: its sub-categories as a list, the user's done/total question
 * counts, and their rank among participants. onCreate reads the category id and title from the
 * intent extras and builds the list adapter. It then posts to "tiku/show" with the token, user id,
 * category id and the selected type key. Every successful reply refreshes the list and counters
 * and then refetches the question types that fill the dropdown menu. Choosing a type stores its
 * key in keys and reloads. A row tap or the left button opens ExamActivity with the id, keys,
 * keycur and lmname.
 */
package com.apps.chuangapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.adapter.LianXiAdapter;
import com.apps.chuangapp.bean.lianxi;
import com.apps.chuangapp.model.LianXiModel;
import com.apps.chuangapp.model.LianxiModel1;
import com.apps.chuangapp.ui.ExamActivity;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.Tools;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LianXiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.yiwancheng)
    TextView yiwancheng;
    @BindView(R.id.yiwancheng_num)
    TextView yiwanchengNum;
    @BindView(R.id.yiwancheng_num_right)
    TextView yiwanchengNumRight;
    @BindView(R.id.paihang)
    TextView paihang;
    @BindView(R.id.paihang_num)
    TextView paihangNum;
    @BindView(R.id.paihang_num_right)
    TextView paihangNumRight;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.listView)
    ListView listView;
    private Gson gson = new Gson();
    private String id;
    /**
     * Type key sent as "type" on each load; it starts empty and is replaced by the key of the menu
     * entry the user taps.
     */
    private String keys = "";
    /**
     * Passed to ExamActivity as is; nothing in this class assigns it after its initial 0.
     */
    private int keycur = 0;
    String[] typeKey = {"single_choice", "choice", "uncertain_choice",
            "fill", "determine", "essay", "material"};
    String[] typeName = {"单选题", "多选题", "不定项选择题", "填空题", "判断题", "问答题", "材料题"};
    /**
     * Holds the same rows as lianXiAdapter, because a row's position is used as an index here;
     * both are cleared and filled together in the response handler.
     */
    private List<LianXiModel.ChildQuestionCategoryBean> dataList = new ArrayList<>();
    private List<lianxi.DataBean> typeList = new ArrayList<>();
    private LianXiAdapter lianXiAdapter;
    /**
     * Taken from the latest "tiku/show" reply and forwarded to ExamActivity; stays null until a
     * reply has been parsed.
     */
    private String lmname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_xi);
        ButterKnife.bind(this);
        // initData must run first because it sets id, which loadData sends. initView must also
        // come before loadData, because the response handler clears and fills lianXiAdapter.
        initData();
        initView();
        loadData(id);
        quanbu.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
    }

    private void loadData(final String id) {
        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        params.put("categoryId", id);
        params.put("type", Tools.isNull(keys));
        Async.post("tiku/show", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    try {
                        // The reply is first read as LianXiModel, and the list and counters are
                        // updated only when Tools.isIntNull of its success flag equals 1.
                        LianXiModel result = gson.fromJson(new String(responseBody), LianXiModel.class);
                        if (1 == Tools.isIntNull(result.getSuccess())) {
                            dataList.clear();
                            lianXiAdapter.clear();
                            dataList.addAll(result.getChild_question_category());
                            lianXiAdapter.addRes(result.getChild_question_category());
                            yiwanchengNum.setText(result.getDo_questions_count() + "");
                            yiwanchengNumRight.setText("/" + result.getQuestions_count() + "题");
                            paihangNum.setText(result.getMy_rank() + "");
                            paihangNumRight.setText("/" + result.getDo_sum() + "人");
                            lmname = result.getLmname();
                        }
                    } catch (Exception e) {
                        // Reached when the first parse or any step after it throws. The body is
                        // then read as LianxiModel1, which fills only the counters and lmname and
                        // leaves the list empty; its success flag is not checked.
                        try {
                            LianxiModel1 result = gson.fromJson(new String(responseBody), LianxiModel1.class);
                            yiwanchengNum.setText(result.getDo_questions_count() + "");
                            yiwanchengNumRight.setText("/" + result.getQuestions_count() + "题");
                            paihangNum.setText(result.getMy_rank() + "");
                            paihangNumRight.setText("/" + result.getDo_sum() + "人");
                            lmname = result.getLmname();
                            dataList.clear();
                            lianXiAdapter.clear();
                        } catch (Exception ex) {

                        }
                    }
                }
                // Runs after every success callback, whatever the status or parse result, so each
                // reload also refreshes the type menu; a failed request skips it, and typeList
                // keeps its old content.
                loadQuestionTypes();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        String title = bundle.getString("title");
        setTitle(title);
    }

    private void initView() {
        // quanbu is the trigger for the type menu, handled in onClick.
        quanbu.setVisibility(View.VISIBLE);

        lianXiAdapter = new LianXiAdapter(getApplicationContext(), dataList);
        listView.setAdapter(lianXiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HashMap<String, Object> data = new HashMap<>();
                // The position i indexes dataList, which matches the adapter's rows because both
                // are filled from the same reply.
                data.put("id", dataList.get(i).getId());
                data.put("keys", keys);
                data.put("keycur", keycur);
                data.put("lmname", lmname);
                ActivitySkipUtil.skipAnotherActivity(LianXiActivity.this, ExamActivity.class, data);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quanbu:
                showPopMenu();
                break;
            case R.id.btn_left:
                HashMap<String, Object> data = new HashMap<>();
                // Unlike a row tap, this passes the category id this screen was opened with, not a
                // sub-category id.
                data.put("id", id);
                data.put("keys", keys);
                data.put("keycur", keycur);
                data.put("lmname", lmname);
                ActivitySkipUtil.skipAnotherActivity(LianXiActivity.this, ExamActivity.class, data);
                break;
        }
    }

    private CustomPopWindow mCustomPopWindow;

    /**
     * The menu is rebuilt on every open from the current typeList, so it is empty until
     * loadQuestionTypes has succeeded; each entry's tag is its index in typeList.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        LinearLayout ll = (LinearLayout) contentView;
        for (int i = 0; i < typeList.size(); i++) {
            TextView textView = creatText(i, typeList.get(i).getName(), typeList.get(i).getKey());
            ll.addView(textView);
        }
        handleLogic(contentView);
        // Stored in a field so the entry click listeners can dismiss it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create()
                .showAsDropDown(quanbu, 20, 30);
    }

    private void loadQuestionTypes() {
        RequestParams params = new RequestParams();
        Async.post("tiku/questiontype", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    try {
                        lianxi result = gson.fromJson(new String(responseBody), lianxi.class);
                        if (1 == Tools.isIntNull(result.getSuccess())) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                // The server list replaces typeList, and an entry with an empty
                                // key is inserted at index 0, so server types move one index down
                                // (server type 0 becomes tag 1). An empty or missing data list
                                // leaves typeList unchanged.
                                typeList = result.getData();
                                lianxi.DataBean qb = new lianxi.DataBean();
                                qb.setKey("");
                                qb.setName("全部");
                                typeList.add(0, qb);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Builds one menu entry; tag is the entry's position in typeList when the menu was built.
     */
    private TextView creatText(int tag, String str, String key) {
        TextView textView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setText(str);
        textView.setPadding(20, 0, 20, 0);
        // Height and padding are given in pixels, not dp.
        textView.setHeight(80);
        textView.setTag(tag);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#444444"));
        textView.setTextSize(14);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                int tag = (int) view.getTag();
                // The chosen key is stored before loadData, so the reload sends it as "type". The
                // label on quanbu changes to the chosen name.
                keys = typeList.get(tag).getKey();
                quanbu.setText(typeList.get(tag).getName());
                loadData(id);
            }
        });
        return textView;
    }

    private void handleLogic(View contentView) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                int tag = (int) v.getTag();
                keys = typeList.get(tag).getKey();
                loadData(id);
            }
        };

    }

}
