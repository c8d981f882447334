/*
 * Shows one course fetched from the "course/info" endpoint and lets the user buy it, open trial or
 * paid lessons and share it. onCreate reads the course id and other extras, builds three tabs (an
 * intro web view, the lesson list and a notes web view) and then calls loadData. The parsed reply
 * is kept in result, which the click handlers and lesson list read, so button taps do nothing
 * until a load succeeds. The buy button's label and colour come from response flags checked in a
 * fixed order: bought, stopped selling, full, free. A free course is bought through "course/buy"
 * and reloaded, and a paid one opens the order screen; opening a lesson first posts to
 * "my/courseskan", and each share posts to "course/share/name" before the share dialog opens.
 */
package com.apps.chuangapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apps.chuangapp.R;
import com.apps.chuangapp.adapter.LessonDetailAdapter;
import com.apps.chuangapp.adapter.MyAdapterLesson;
import com.apps.chuangapp.model.LessonDetailItemModel;
import com.apps.chuangapp.model.PreOrderModel;
import com.apps.chuangapp.model.Queding;
import com.apps.chuangapp.model.SubjectDetailModel;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.ScreenUtils;
import com.apps.chuangapp.util.Tools;
import com.apps.chuangapp.view.NoScrollListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * Implements OnClickListener so the buy button, trial button, share button and edit_user_info all
 * route through onClick.
 */
public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lesson_title)
    TextView lessonTitle;
    @BindView(R.id.lesson_time)
    TextView lessonTime;
    @BindView(R.id.lesson_container)
    RelativeLayout lessonContainer;
    @BindView(R.id.yigou)
    TextView yigou;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.sale_num_tit)
    TextView saleNumTit;
    @BindView(R.id.dool)
    TextView dool;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.shixue)
    TextView shixue;
    @BindView(R.id.lijigoumai)
    TextView lijigoumai;
    @BindView(R.id.edit_user_info)
    TextView editUserInfo;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.tabhost)
    TabHost tabHost;
    private BaseBottomDialog dialog;
    /**
     * Id given to the first tab's label TextView in composeLayout so the tab-change listener and
     * settabView can find it; each of the three ids must differ from other ids inside its
     * indicator view, or findViewById could return the wrong view.
     */
    @SuppressLint("ResourceType")
    @IdRes
    int tabLabelId1 = 1000;
    @SuppressLint("ResourceType")
    @IdRes
    int tabLabelId2 = 1001;
    @SuppressLint("ResourceType")
    @IdRes
    int tabLabelId3 = 1002;
    /**
     * Rows for the lesson tab, in the same order as result.getData().getLesson(), because the item
     * click listener uses one position to index both lists.
     */
    private List<LessonDetailItemModel> lists = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Course id from the launching intent, sent by loadData.
     */
    String id = "";
    String title = "";
    String mytitle = "";
    String inviteId = "";
    private CustomPopWindow mListPopWindow;
    @BindView(R.id.topImg)
    ImageView topImg;

    /**
     * The launching intent must carry extras, since the Bundle is read without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher) //设置图片在下载期间显示的图片
                .showImageOnFail(R.mipmap.ic_launcher)//设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        mytitle = bundle.getString("mytitle");
        // Replaced by the course's own type when loadData succeeds; updatelesson compares it with
        // "normal".
        type = bundle.getString("type");
        inviteId = bundle.getString("inviteId");
        try {
            title = bundle.getString("title");
        } catch (Exception e) {
            title = "课程详情";
        }
        setTitle(title);
        lijigoumai.setOnClickListener(this);
        shixue.setOnClickListener(this);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(this);
        editUserInfo.setOnClickListener(this);
        // initView assigns webView1, listView2 and webView3, which the loadData response handler
        // fills, so it must run first.
        initView();
        loadData(id);
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // A TabHost found by id rather than hosted by a TabActivity needs setup() before any tab
        // is added.
        tabHost.setup();
        // Inflating the three layouts into the tab content view makes the ids lesson_item01 to
        // lesson_item03 available to composeLayout's setContent calls.
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_lesson_detail_item1, tabHost.getTabContentView());
        View view2 = LayoutInflater.from(this).inflate(R.layout.activity_lesson_detail_item2, tabHost.getTabContentView());
        View view3 = LayoutInflater.from(this).inflate(R.layout.activity_lesson_detail_item3, tabHost.getTabContentView());

        webView1 = view1.findViewById(R.id.webView1);
        listView2 = view2.findViewById(R.id.listView);
        webView3 = view3.findViewById(R.id.webView3);
        // Tab tags become "tab1" to "tab3", which onTabChanged matches.
        composeLayout("课程简介", tabLabelId1, 1);
        composeLayout("课程表", tabLabelId2, 2);
        composeLayout("课程须知", tabLabelId3, 3);
        // No change event fires for the tab shown at start, so the first label is highlighted here
        // by hand.
        View v = tabHost.getChildAt(0);
        TextView textView = v.findViewById(tabLabelId1);
        textView.setTextColor(Color.parseColor("#37C000"));
        // Each branch greys all three labels through settabView and then colours the label of the
        // selected tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals("tab1")) {
                    View v = tabHost.getChildAt(0);
                    settabView(v);
                    TextView textView = v.findViewById(tabLabelId1);
                    textView.setTextColor(Color.parseColor("#37C000"));
                }
                if (tabId.equals("tab2")) {
                    View v = tabHost.getTabWidget().getChildAt(1);
                    settabView(v);
                    TextView textView = v.findViewById(tabLabelId2);
                    textView.setTextColor(Color.parseColor("#37C000"));
                }
                if (tabId.equals("tab3")) {
                    View v = tabHost.getTabWidget().getChildAt(2);
                    settabView(v);
                    TextView textView = v.findViewById(tabLabelId3);
                    textView.setTextColor(Color.parseColor("#37C000"));
                }
            }
        });
    }

    /**
     * This turns all three tab labels grey and does not read v. It relies on the labels having
     * been given the ids tabLabelId1 to tabLabelId3.
     */
    void settabView(View v) {
        View v1 = tabHost.getTabWidget().getChildAt(0);
        TextView textView1 = v1.findViewById(tabLabelId1);
        textView1.setTextColor(Color.parseColor("#999999"));
        View v2 = tabHost.getTabWidget().getChildAt(1);
        TextView textView2 = v2.findViewById(tabLabelId2);
        textView2.setTextColor(Color.parseColor("#999999"));
        View v3 = tabHost.getTabWidget().getChildAt(2);
        TextView textView3 = v3.findViewById(tabLabelId3);
        textView3.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Sizes the list to the total height of all its rows so every row shows inside a scrolling
     * parent. It measures through the adapter already attached to listView, so it must be called
     * after setAdapter; with no adapter it returns without changing anything.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, Adapter listAdapter) {
        // 获取ListView对应的Adapter
        Adapter listAdapter1 = listView.getAdapter();
        if (listAdapter1 == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter1.getCount(); i++) {
            // Each row is built afresh and measured with unspecified specs (0, 0), which gives its
            // natural height.
            View listItem = listAdapter1.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // The layout params must be a MarginLayoutParams subclass for the cast below, or it throws
        // ClassCastException.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 120 px with a 2 px divider give 360 + 2 * 2 + 100 = 464. With no
        // rows the count minus one is -1, so one divider is subtracted: 0 - 2 + 100 = 98.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter1.getCount() - 1)) + 100;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        // Setting the params again triggers a relayout with the new height.
        listView.setLayoutParams(params);

    }

    private LessonDetailAdapter lessonDetailAdapter;

    /**
     * Builds one tab indicator from lesson_host and gives its label the passed id. It maps tab
     * number i to the content view lesson_item0i inflated in initView. Only 1 to 3 set content,
     * and TabHost.addTab throws IllegalArgumentException for a spec with none.
     */
    public void composeLayout(String s, int id, int i) {
        View view = getLayoutInflater().inflate(R.layout.lesson_host, null);

        TextView textView = view.findViewById(R.id.name);
        textView.setId(id);
        textView.setText(s);

        // The tag is "tab" plus i, so i = 2 gives "tab2".
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + i);
        spec.setIndicator(view);
        if (i == 1) {
            spec.setContent(R.id.lesson_item01);
        } else if (i == 2) {
            spec.setContent(R.id.lesson_item02);
        } else if (i == 3) {
            spec.setContent(R.id.lesson_item03);
        }
        tabHost.addTab(spec);
    }

    /**
     * The last reply with success 1 from course/info; null until one arrives.
     */
    private SubjectDetailModel result;
    private DisplayImageOptions options;
    /**
     * Process-wide Universal Image Loader singleton, initialised in onCreate.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Sends the course id with the global token and user id. A failed request is ignored, so the
     * screen keeps what it showed before.
     */
    private void loadData(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        Async.post("course/info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    // Gson throws JsonSyntaxException on a body that is not valid JSON.
                    SubjectDetailModel reply = gson.fromJson(new String(responseBody), SubjectDetailModel.class);
                    // Only a reply whose success converts to 1 replaces result and repaints; any
                    // other reply leaves everything as it was.
                    if (reply != null && Tools.isIntNull(reply.getSuccess()) == 1) {
                        result = reply;
                        //课程简介
                        lessonTitle.setText(result.getData().getCourse().getTitle());
                        lessonTime.setText(result.getData().getCourse().getNew_startTime() + "-" + result.getData().getCourse().getNew_endTime());
                        // Overwrites the type taken from the intent so that updatelesson uses the
                        // server's value.
                        type = result.getData().getCourse().getType();
                        price.setText(result.getData().getCourse().getPrice());
                        yigou.setText("已购");
                        saleNum.setText("" + result.getData().getCourse().getStudentNum());
                        saleNumTit.setText(" 限购" + result.getData().getCourse().getMaxStudentNum());
                        time.setText(result.getData().getCourse().getNew_endShopTime() + " 停售");
                        webView1.loadData(result.getData().getCourse().getAbout(), "text/html; charset=UTF-8", null);
                        webView3.loadData(result.getData().getCourse().getQuestion(), "text/html; charset=UTF-8", null);

                        editUserInfo.setText(result.getData().getCourse().getShare_icon());

                        Glide.with(getApplicationContext())
                                .load(result.getData().getCourse().getLargePicture())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(100)))
                                .into((ImageView) findViewById(R.id.topImg));
                        // The trial button is only made visible here and is not hidden again on a
                        // later reload.
                        if (result.getShixue() != null && Tools.isNull(result.getShixue().getIfX()).equals("1")) {
                            shixue.setVisibility(View.VISIBLE);
                        }
                        // Priority is bought, then stopped selling, then full, then free; if none
                        // matches, the button keeps its layout text. tingshou, baoman and mianfei
                        // are dereferenced without a null check, so the reply must include them
                        // whenever the bought flag is not "1".
                        if (result.getYimai() != null && Tools.isNull(result.getYimai().getIfX()).equals("1")) {
                            lijigoumai.setText(result.getYimai().getButton());
                        } else if ("1".equals(Tools.isNull(result.getTingshou().getIfX()))) {//停售
                            lijigoumai.setText(result.getTingshou().getButton());
                            lijigoumai.setBackgroundColor(Color.parseColor("#cccccc"));
                        } else {
                            if (Tools.isNull(result.getBaoman().getIfX()).equals("1")) {
                                lijigoumai.setText(result.getBaoman().getButton());
                                lijigoumai.setBackgroundColor(Color.parseColor("#cccccc"));
                            } else {
                                if (Tools.isNull(result.getMianfei().getIfX()).equals("1")) {
                                    lijigoumai.setText(result.getMianfei().getButton());
                                }
                            }
                        }
                        // Rows are rebuilt only when the reply has lessons; an empty or missing
                        // lesson list keeps the earlier rows.
                        if (result.getData().getLesson() != null && result.getData().getLesson().size() > 0) {
                            // Clearing before replacing also empties the list still held by the
                            // previous adapter.
                            lists.clear();
                            lists = new ArrayList<>();
                            for (int i = 0; i < result.getData().getLesson().size(); i++) {
                                SubjectDetailModel.DataBean.LessonBean m = result.getData().getLesson().get(i);
                                LessonDetailItemModel lessonDetailItemModel = new LessonDetailItemModel();
                                lessonDetailItemModel.setId(Tools.isNull(m.getId()));
                                lessonDetailItemModel.setTitle(Tools.isNull(m.getTitle()));
                                lessonDetailItemModel.setStartTime(m.getNew_startTime());
                                lessonDetailItemModel.setEndTime(m.getNew_endTime());
                                // Every row copies the course-level bought and trial flags, using
                                // "0" when the block is missing.
                                lessonDetailItemModel.setYimai(result.getYimai() != null ? result.getYimai().getIfX() : "0");
                                lessonDetailItemModel.setRoomId(Tools.isNull(m.getRoomId()));
                                lessonDetailItemModel.setType(Tools.isNull(m.getType()));
                                if (result.getShixue() != null) {
                                    lessonDetailItemModel.setShixue("" + result.getShixue().getIfX());
                                } else {
                                    lessonDetailItemModel.setShixue("0");
                                }
                                lists.add(lessonDetailItemModel);
                            }
                        }

                        // A new adapter is made on each successful load, since lists is a new
                        // object.
                        lessonDetailAdapter = new LessonDetailAdapter(getApplicationContext(), lists);
                        listView2.setAdapter(lessonDetailAdapter);
                        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // && binds tighter than ||, so a lesson opens when the course is
                                // bought or when that lesson's free_view is "1". free_view and
                                // tbutton must not be null, since equals is called on them.
                                if (result.getYimai() != null && Tools.isNull(result.getYimai().getIfX()).equals("1") || result.getData().getLesson().get(position).getFree_view().equals("1")) {

                                    if (result.getData().getLesson().get(position).getTbutton().equals("未开课")) {
                                        Toasty.normal(getApplicationContext(), "请等待开课！").show();
                                    } else {
                                        // lists.get(position) matches result's lesson at the same
                                        // position because lists was built from it in order.
                                        updatelesson(result.getData().getCourse(), lists.get(position));
                                    }
                                } else {
                                    Toasty.normal(getApplicationContext(), "请先购买课程").show();
                                }
                            }
                        });
                        // Must follow setAdapter, because the height is computed from the adapter
                        // attached to listView2.
                        setListViewHeightBasedOnChildren(listView2, lessonDetailAdapter);   //重新计算ListView的大小
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The top share button and edit_user_info both open the same share sheet. Until a course
        // has loaded there is nothing to share or buy, so a tap does nothing.
        if (result == null) return;
        // shixue opens the trial list, and lijigoumai acts on the same flag order loadData used to
        // label it.
        switch (v.getId()) {
            case R.id.shareBtn:
                share();
                break;
            case R.id.edit_user_info:
                share();
                break;
            case R.id.shixue:
                showPopListView();
                break;
            case R.id.lijigoumai:
                // result is set only by a successful loadData, so it is not null here.
                if (result.getYimai() != null && Tools.isNull(result.getYimai().getIfX()).equals("1")) {
                    //该产品已买过，点击跳转去上课
                    lijigoumai.setText(result.getYimai().getButton());
                    // Any exception while building the map or starting the activity is caught, so
                    // the tap then does nothing.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", result.getData().getCourse().getId());
                        map.put("title", result.getData().getCourse().getTitle());
                        map.put("type", result.getData().getCourse().getType());
                        ActivitySkipUtil.skipAnotherActivity(LessonDetailActivity.this, MyLessonListActivity.class, map);
                    } catch (Exception e) {
                    }

                } else {
                    // Stopped and full courses only repaint the button grey and go nowhere.
                    if ("1".equals(Tools.isNull(result.getTingshou().getIfX()))) {
                        lijigoumai.setText(result.getTingshou().getButton());
                        lijigoumai.setBackgroundColor(Color.parseColor("#cccccc"));
                    } else {
                        if (Tools.isNull(result.getBaoman().getIfX()).equals("1")) {
                            lijigoumai.setText(result.getBaoman().getButton());
                            lijigoumai.setBackgroundColor(Color.parseColor("#cccccc"));
                        } else {
                            if (Tools.isNull(result.getMianfei().getIfX()).equals("1")) {
                                lijigoumai.setText(result.getMianfei().getButton());
                                // A free course is bought directly; buy reloads the page when the
                                // purchase succeeds.
                                buy(result.getData().getCourse().getId());
                            } else {

                                // 跳转到结算中心
                                HashMap<String, Object> hm = new HashMap<>();
                                {
                                    hm.put("id", result.getData().getCourse().getId());//课程id
                                    hm.put("icon", result.getData().getCourse().getLargePicture());
                                    hm.put("price", result.getData().getCourse().getPrice());
                                    hm.put("title", result.getData().getCourse().getTitle());
                                    // Example: 12 students and a limit of 30 give "已购12/限购30".
                                    hm.put("desc", "已购" + result.getData().getCourse().getStudentNum() + "/限购" + result.getData().getCourse().getMaxStudentNum());
                                    hm.put("endShopTime", result.getData().getCourse().getNew_endShopTime());
                                    hm.put("type", "course");
                                }
                                // A paid course that is neither stopped nor full opens the order
                                // screen with these details and type "course".
                                ActivitySkipUtil.skipAnotherActivity(LessonDetailActivity.this, OrderAddActivity.class, hm);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Buys the course in id through "course/buy" with targetType "course". On success it reloads
     * with the same id, so the button then shows the bought label, and opens MyLessonActivity.
     * Otherwise it shows the server's error text.
     */
    private void buy(String id) {
        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        params.put("id", id);
        params.put("targetType", "course");
        Async.post("course/buy", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    PreOrderModel m = gson.fromJson(new String(responseBody), PreOrderModel.class);
                    if (m == null) return;
                    int succ = Tools.isIntNull(m.getSuccess());
                    if (1 == succ) {
                        loadData(id);
                        ActivitySkipUtil.skipAnotherActivity(LessonDetailActivity.this, MyLessonActivity.class, false);
                    } else {
                        Toasty.normal(getApplicationContext(), m.getError()).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * The sheet is a third of the screen height. Its list is filled only when the response has a
     * trial block, because trialLessons reads it without a check.
     */
    private void showPopListView() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        if (result.getShixue() != null) {
                            handleListView(v);
                        }
                    }
                })
                .setHeight(ScreenUtils.getScreenHeight(getApplicationContext()) / 3)
                .setLayoutRes(R.layout.pop_list)          //布局
                .show();
    }


    /**
     * Fills the sheet's recyclerView with trial lessons in a vertical list.
     */
    private void handleListView(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        MyAdapterLesson myAdapterLesson = new MyAdapterLesson();
        myAdapterLesson.setData(trialLessons(), LessonDetailActivity.this.getApplicationContext());
        mRecyclerView.setAdapter(myAdapterLesson);
        myAdapterLesson.notifyDataSetChanged();
    }

    /**
     * Turns each trial lesson into a map with the keys id, title, roomId, type, times and tbutton,
     * which MyAdapterLesson receives. For example, a start of "10:00" and an end of "11:00" give
     * times "10:00至11:00". A null or empty lesson list gives an empty list.
     */
    private List<Map<String, Object>> trialLessons() {
        List<Map<String, Object>> data = new ArrayList<>();
        if (result.getShixue().getLesson() != null && result.getShixue().getLesson().size() > 0) {
            for (SubjectDetailModel.ShixueBean.LessonBeanX s : result.getShixue().getLesson()) {
                Map<String, Object> m = new HashMap<>();
                m.put("id", s.getId());
                m.put("title", s.getTitle());
                m.put("roomId", s.getRoomId());
                m.put("type", s.getType());
                m.put("times", s.getNew_startTime() + "至" + s.getNew_endTime());
                m.put("tbutton", s.getTbutton());
                data.add(m);
            }
        }
        return data;
    }


    /**
     * Shows the platform sheet. It is kept in dialog so its cancel button can dismiss it. Buttons
     * map to share(int) states: weixin 0, pengyouquan 1, qq 2, qqkongjian 3.
     */
    private void share() {
        dialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView share_title = v.findViewById(R.id.share_title);
                        // The sheet title uses share_icon, the same value loadData puts in
                        // editUserInfo.
                        share_title.setText(result.getData().getCourse().getShare_icon());
                        TextView share_desc = v.findViewById(R.id.share_desc);
                        share_desc.setText(result.getData().getCourse().getShare_desc());
                        TextView weixin = v.findViewById(R.id.weixin);
                        weixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(0);
                            }
                        });
                        TextView qq = v.findViewById(R.id.qq);
                        qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(2);
                            }
                        });
                        TextView qqkongjian = v.findViewById(R.id.qqkongjian);
                        qqkongjian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(3);
                            }
                        });
                        TextView pengyouquan = v.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share(1);
                            }
                        });
                        TextView share_cancle = v.findViewById(R.id.share_cancle);
                        share_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.custom_share_view)     //设置dialog布局文件
                .setDimAmount(0.1f)                     //设置灰度
                .setCancelOutside(true)                 //点击外部dismiss
                .setTag("分享赚钱")                     //设置tag，方便后续获取DialogFragment
                .show();
    }


    /**
     * 分享到指定平台：0 微信，1 朋友圈，2 QQ，3 QQ空间
     */
    public void share(int state) {
        // The course's share block must not be null. Its title is used as title, text and site,
        // and its url as title url, url and site url.
        SubjectDetailModel.DataBean.CourseBean.ShareBean share = result.getData().getCourse().getShare();
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitleUrl(share.getUrl());

        // text是分享文本
        oks.setText(share.getTitle());
        oks.setImageUrl(share.getImage());
        oks.setUrl(share.getUrl());
        oks.setSite(share.getTitle());
        oks.setSiteUrl(share.getUrl());
        oks.setTitle(share.getTitle());
        // Each known state records the share before choosing the platform; any state outside 0 to
        // 3 records nothing and sets no platform.
        switch (state) {
            case 0:
                recordShare(result.getData().getCourse().getId(), "分享到微信");
                oks.setPlatform(Wechat.NAME);
                break;
            case 1:
                recordShare(result.getData().getCourse().getId(), "分享到朋友圈");
                oks.setPlatform(WechatMoments.NAME);
                break;
            case 2:
                recordShare(result.getData().getCourse().getId(), "分享到QQ");
                oks.setPlatform(QQ.NAME);
                break;
            case 3:
                recordShare(result.getData().getCourse().getId(), "分享到QQ空间");
                oks.setPlatform(QZone.NAME);
                break;
        }
        // 启动分享GUI
        oks.show(this);

    }

    /**
     * Reports a share of course id with a label naming the platform. The request runs in the
     * background and share() does not wait for it, so the share dialog opens whatever its outcome.
     */
    public void recordShare(String id, String content) {
        RequestParams params = new RequestParams();
        params.put("userId", Constant.uid);
        params.put("token", Constant.token);
        params.put("id", "" + id);
        params.put("mytitle", "" + content);
        Async.post("course/share/name", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    Queding result = gson.fromJson(new String(responseBody),
                            Queding.class);
                    if (result != null && Tools.isIntNull(result.getSuccess()) == 1) {

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Asks "my/courseskan" about lesson.getId() before opening a player. Nothing opens unless the
     * reply's success converts to 1, and a failed request is ignored.
     */
    @SuppressWarnings("ResourceType")
    private void updatelesson(final SubjectDetailModel.DataBean.CourseBean course, final LessonDetailItemModel lesson) {

        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        params.put("lid", lesson.getId());
        Async.post("my/courseskan", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    Queding result = gson.fromJson(new String(responseBody),
                            Queding.class);
                    if (result == null) return;
                    int succ = Tools.isIntNull(result.getSuccess());
                    if (1 == succ) {
//判断课程类型，是直播还是回放，还是回访演示平台
                        Intent intent;
                        // A "live" lesson picks DBOnlineActivity and any other picks
                        // DbHuifangActivity. A course type of "normal" then overrides both: a live
                        // lesson in a normal course opens DefPlaybackActivity. type must not be
                        // null here.
                        if ("live".equals(lesson.getType())) {
                            intent = new Intent(getApplicationContext(), DBOnlineActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), DbHuifangActivity.class);
                        }
                        if (type.equals("normal")) {
                            intent = new Intent(getApplicationContext(), DefPlaybackActivity.class);
                        }
                        intent.putExtra("appKey", "YOUR_APP_KEY");
                        // Falls back to "未知用户" when the stored nickname is empty.
                        intent.putExtra("nickname", Tools.isNull(Constant.nickname).equals("") ? "未知用户" : Constant.nickname);
                        intent.putExtra("partner", "YOUR_PARTNER_ID");
                        intent.putExtra("roomId", lesson.getRoomId());
                        intent.putExtra("uid", Constant.uid);
                        intent.putExtra("title", lesson.getTitle());
                        // The activity is started from the application context, which needs
                        // FLAG_ACTIVITY_NEW_TASK. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the
                        // player out of the recent-apps list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Course type: first from the intent extras, then from each successful loadData.
     */
    String type;
    /**
     * Intro tab's web view, assigned in initView and filled with the course's about HTML.
     */
    private WebView webView1;
    /**
     * Lesson tab's list, assigned in initView. Its height is set by
     * setListViewHeightBasedOnChildren.
     */
    private NoScrollListView listView2;
    /**
     * Notes tab's web view, filled with the course's question HTML.
     */
    private WebView webView3;
}
