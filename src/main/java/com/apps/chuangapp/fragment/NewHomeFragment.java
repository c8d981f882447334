/*
 * Builds the home screen and fills it through a chain of network calls. init reads the stored exam
 * name and login flag, wires the click handlers and starts loaddata. A successful home response
 * leads to getlesson, its lesson list leads to gettimetable, and that leads to initBanner,
 * initflipper and initLesson, which fill the banner, the announcement flipper and the lesson list.
 * The steps pass data through fields: newIndex, lessonlist, lessontype and tempdata are set by
 * earlier steps and read by later ones. A pull to refresh or a fragment_home_left broadcast
 * restarts the chain through dorefresh.
 */
package com.apps.chuangapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apps.chuangapp.R;
import com.apps.chuangapp.activity.LessonDetailActivity;
import com.apps.chuangapp.activity.LoginActivity;
import com.apps.chuangapp.activity.SubjectActivity;
import com.apps.chuangapp.activity.SubjectMoreActivity;
import com.apps.chuangapp.activity.TimeTableActivity;
import com.apps.chuangapp.activity.WebViewActivity;
import com.apps.chuangapp.activity.ZhenTiNewActivity;
import com.apps.chuangapp.adapter.LessonNewAdapter;
import com.apps.chuangapp.bean.NewIndex;
import com.apps.chuangapp.loader.GlideImageLoader;
import com.apps.chuangapp.model.LessonModel;
import com.apps.chuangapp.model.TableModel;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.BroadCastManager;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.L;
import com.apps.chuangapp.util.SharedPreferencesUtil;
import com.apps.chuangapp.util.Tools;
import com.apps.chuangapp.view.NoScrollListView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host activity must implement both CallBack and OnButton2ClickListener, because onCreate and
 * onAttach cast it to each.
 */
public class NewHomeFragment extends Fragment {

    CallBack call;
    OnButton2ClickListener mListener;

    private LessonNewAdapter lessonNewAdapter;
    private Gson gson = new Gson();
    private MaterialDialog dialog;
    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Parsed home response; initBanner and initflipper read its banners and announcements, so it
     * must be set before that step of the chain runs.
     */
    private NewIndex newIndex;
    private LocalReceiver mReceiver;

    /**
     * Category id sent to course/explore: 1 when the exam name is exactly 教师资格证, and 2 for any
     * other name, including an empty one.
     */
    private int lessontype = 1;
    /**
     * Exam name shown in the title; init reads it from the yijiName preference and dorefresh
     * replaces it.
     */
    private String yiji_name;
    /**
     * Timetable data handed to TimeTableActivity; it stays empty until my/daycron returns success
     * 1 with a non-empty lesson_date.
     */
    private String tempdata = "";

    /**
     * Lessons from the latest course/explore response; they reach the adapter only at the end of
     * the chain, in initLesson.
     */
    List<LessonModel.DataBean> lessonlist = new ArrayList<>();

    /**
     * Read from the is_login preference with a default of true; while it is true, every entry
     * point opens LoginActivity instead of its own target.
     */
    boolean notlogin = true;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.index_btn)
    TextView topTitle;
    @BindView(R.id.newRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lesson_listview)
    NoScrollListView listView;
    @BindView(R.id.main_scroll)
    ScrollView main_scroll;
    @BindView(R.id.plan_img)
    ImageView plan_img;
    @BindView(R.id.viewFlipper)
    ViewFlipper flipper;
    @BindView(R.id.lin_model)
    LinearLayout linModel;
    @BindView(R.id.lin_weeknew)
    LinearLayout linWeeknew;
    @BindView(R.id.lin_year)
    LinearLayout linYear;
    @BindView(R.id.lin_match)
    LinearLayout linMatch;
    @BindView(R.id.text_lesson)
    TextView lesson_text;
    @BindView(R.id.top_change)
    ImageView top;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast sits outside the try below, so a host that does not implement CallBack throws
        // ClassCastException here.
        call = (CallBack) getActivity();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("fragment_home_left");
            // The receiver is registered in onCreate and unregistered in onDestroy, so it lives
            // longer than any one view and reloads the page on each fragment_home_left broadcast.
            mReceiver = new LocalReceiver();
            //注册广播
            BroadCastManager.getInstance().registerReceiver(getActivity(), mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload starts 1.5 seconds after the pull and reuses the current exam name,
                // so a pull refresh reloads the same category.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dorefresh(yiji_name);
                    }
                }, 1500);
            }
        });

        // init uses the views bound above, so it must run after ButterKnife.bind.
        init();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // loaddata calls this listener to show the popup data from the home response.
        mListener = (OnButton2ClickListener) activity;
    }

    /**
     * Prepares the views from stored preferences and starts the first load with type 1, which is
     * the only call that can trigger the popup callback.
     */
    private void init() {

        refreshLayout.setEnableLoadMore(false);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true)
                .setDelayTime(3500)
                .setBannerAnimation(Transformer.Default)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                });

        yiji_name = "" + SharedPreferencesUtil.getData(getContext(), "yijiName", "");
        notlogin = SharedPreferencesUtil.getBoolean(getContext(), "is_login", true);
        L.i("main", "yiji_name>>>>" + yiji_name);
        // An empty exam name falls back to the default title 教师招聘.
        if (!"".equals(Tools.isNull(yiji_name))) {
            topTitle.setText(Tools.isNull(yiji_name));
        } else {
            topTitle.setText("教师招聘");
        }

        // dialog is null on the first init; on a later init this closes a popup left over from the
        // previous view.
        if (dialog != null) {
            dialog.dismiss();
        }

        // The switch icon opens the exam, stage and subject popup when notlogin is false.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    tanchuang();
                }
            }
        });

        topTitle.setFocusable(true);
        topTitle.setFocusableInTouchMode(true);
        topTitle.requestFocus();

        lesson_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if ("教师资格证".equals(yiji_name)) {
            lessontype = 1;
        } else {
            lessontype = 2;
        }

        linModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SubjectActivity.class);
                    startActivity(intent);
                }


            }
        });
        linWeeknew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);

                } else {
                    Intent intent = new Intent();
                    // The setlesson action goes out both as a system broadcast and through
                    // BroadCastManager; nothing in this class receives it.
                    intent.setAction("setlesson");
                    getActivity().sendBroadcast(intent);
                    BroadCastManager.getInstance().sendBroadCast(getActivity(), intent);
                }


            }
        });
        linYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ZhenTiNewActivity.class);
                    // The two exam entries differ only in this flag extra: 2 here and 1 for the
                    // match entry below.
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }
            }
        });
        linMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ZhenTiNewActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
            }
        });
        // The adapter starts from a new empty list; lessons are added to it later by addAll in
        // initLesson.
        List<LessonModel.DataBean> lessonlist = new ArrayList<>();
        int flag = 0;
        // flag is 2 only when uid is not 36 and notlogin is false; for example, notlogin true
        // gives 0 whatever the uid.
        if (!Constant.uid.equals("36") && !notlogin) {
            flag = 2;
        } else {
            flag = 0;
        }
        lessonNewAdapter = new LessonNewAdapter(getActivity(), R.layout.fragment_lesson_listview_item, lessonlist, flag);
        listView.setAdapter(lessonNewAdapter);


        plan_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TimeTableActivity.class);
                    // tempdata holds what the last successful my/daycron call stored, or an empty
                    // string if none has succeeded yet.
                    intent.putExtra("data", tempdata);
                    // SINGLE_TOP reuses a TimeTableActivity already on top of the stack instead of
                    // starting a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }
        });


        // Type 1 lets the home response raise the popup; dorefresh passes 0.
        loaddata(1);
    }

    /**
     * Posts tiku/home with the token and user id and, when success is 1, continues the chain with
     * getlesson; a type above 0 also enables the popup callback.
     */
    private void loaddata(final int type) {
        RequestParams params = new RequestParams();
        params.put("token", Constant.token);
        params.put("userId", Constant.uid);
        Async.post("tiku/home", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A non-200 code, a failure or a parse exception stops the chain here and leaves
                // the views as they are.
                if (statusCode == 200) {
                    L.i("main", "<<<111111<<<<" + new String(responseBody) + "......");
                    try {
                        newIndex = gson.fromJson(new String(responseBody), NewIndex.class);
                        if (1 == Tools.isIntNull(newIndex.getSuccess())) {
                            NewIndex.TanchuangBean bean = newIndex.getTanchuang();
                            // The callback fires only when tanchuang is present, type is above 0
                            // and ist is the string 1; a refresh with type 0 never fires it.
                            if (bean != null)
                                if (type > 0)
                                    if (Tools.isNull(bean.getIst()).equals("1"))
                                        mListener.OnButton2ClickListener(bean);


                            // Uses lessontype as init or dorefresh last set it.
                            getlesson(lessontype);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Copies the banner image strings into a new list, starts the banner, then continues to
     * initflipper.
     */
    private void initBanner() {
        List<String> imgList = new ArrayList<>();
        for (String str : newIndex.getBanners()) {
            imgList.add(str);
        }
        banner.setImages(imgList);
        banner.start();
        initflipper();

    }

    private void initflipper() {
        // Clearing first stops a reload from adding a second set of announcement items.
        flipper.removeAllViews();
        for (int i = 0; i < newIndex.getAnnouncements().size(); i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_item, null);
            TextView text1 = item.findViewById(R.id.tv1);
            text1.setText(newIndex.getAnnouncements().get(i).getContent());
            // finalI fixes the index for the handler, but the handler reads newIndex when clicked,
            // so after a reload it opens the announcement at that index in the new data.
            final int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An announcement with an empty url does nothing on tap; otherwise its url and
                    // content open in WebViewActivity.
                    if (!newIndex.getAnnouncements().get(finalI).getUrl().equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", newIndex.getAnnouncements().get(finalI).getUrl());
                        intent.putExtra("title", newIndex.getAnnouncements().get(finalI).getContent());
                        startActivity(intent);
                    }
                }
            });
            flipper.addView(item);
        }

        flipper.startFlipping();
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Lessons fill the list only here, after the banner and the flipper.
        initLesson();
    }


    private void initLesson() {
        // addAll appends, so dorefresh clears the adapter before a reload to avoid duplicate
        // lessons.
        lessonNewAdapter.addAll(lessonlist);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (notlogin) {
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                } else {
                    // The item comes from the adapter, and its id, title and type are passed to
                    // LessonDetailActivity.
                    LessonModel.DataBean info = (LessonModel.DataBean) parent.getAdapter().getItem(position);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", info.getId());
                    params.put("title", info.getTitle());
                    params.put("type", info.getType());
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LessonDetailActivity.class, params);
                }

            }
        });
    }


    /**
     * 显示当前考试、学段、学科的弹窗，确定后进入选择页面
     */
    private void tanchuang() {
        // Dismissing the old dialog first keeps a single popup on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.fragment_index_top, false)
                .show();
        View customeView = dialog.getCustomView();

        TextView quxiao = customeView.findViewById(R.id.quxiao);
        TextView queding = customeView.findViewById(R.id.queding);

        TextView kaoshiVal = customeView.findViewById(R.id.kaoshi_val);
        TextView xueduanVal = customeView.findViewById(R.id.xueduan_val);
        TextView xuekeVal = customeView.findViewById(R.id.xueke_val);

        // These locals shadow the field and are read fresh from preferences each time the popup
        // opens.
        String yiji_name = "" + SharedPreferencesUtil.getData(getContext(), "yijiName", "");
        String erji_name = "" + SharedPreferencesUtil.getData(getContext(), "erjiName", "");
        String sanji_name = "" + SharedPreferencesUtil.getData(getContext(), "sanjiName", "");

        // Each value falls back to its default when the preference is empty: 教师招聘, 学前 and 数学.
        if (!"".equals(Tools.isNull(yiji_name))) {
            kaoshiVal.setText(Tools.isNull(yiji_name));
        } else {
            kaoshiVal.setText("教师招聘");
        }
        if (!"".equals(Tools.isNull(erji_name))) {
            xueduanVal.setText(Tools.isNull(erji_name));
        } else {
            xueduanVal.setText(Tools.isNull("学前"));
        }
        if (!"".equals(Tools.isNull(sanji_name))) {
            xuekeVal.setText(Tools.isNull(sanji_name));
        } else {
            xuekeVal.setText(Tools.isNull("数学"));
        }
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the dialog; the next tanchuang call dismisses it before
                // building a new one.
                dialog.hide();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Constant.IS_EDIT_CHANAGE = "IndexFragment";
                ActivitySkipUtil.skipAnotherActivity(getActivity(), SubjectMoreActivity.class,false);
            }
        });
    }


    /**
     * Requests page 1 of courses for the given category, ordered by startTime with empty xueke,
     * xueduan and leibie filters, then hands off to gettimetable when data is present.
     */
    private void getlesson(final int type) {
        RequestParams params = new RequestParams();
        params.put("categoryId", type);
        params.put("xueke", "");
        params.put("xueduan", "");
        params.put("leibie", "");
        params.put("page", 1);
        params.put("type", "1");
        params.put("userId", Constant.uid);
        params.put("orderby", "startTime");
        Async.get("course/explore", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    L.i("main", ":::::" + new String(responseBody));
                    LessonModel result = null;
                    try {
                        result = gson.fromJson(new String(responseBody), LessonModel.class);
                    } catch (Exception e) {
                    }
                    // A response without data, or one that doesn't parse, ends the chain here. The
                    // timetable, banner and flipper are then not loaded.
                    if (result != null && result.getData() != null) {
                        lessonlist = result.getData();
                        gettimetable();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Posts my/daycron for the current user and stores a non-empty lesson_date in tempdata.
     * initBanner runs after any parsed response, even one whose success is not 1, but a parse
     * exception skips it.
     */
    private void gettimetable() {
        RequestParams params = new RequestParams();
        params.add("userId", Constant.uid);
        params.add("token", Constant.token);
        Async.post("my/daycron", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    try {
                        Gson gson = new Gson();
                        TableModel result = gson.fromJson(new String(responseBody), TableModel.class);
                        if (1 == Tools.isIntNull(result.getSuccess())) {
                            if (result.getLesson_date() != null && !result.getLesson_date().equals("")) {
                                tempdata = result.getLesson_date();
                            }
                        }
                        initBanner();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Reloads the page for a new exam name: it resets the title and lessontype, empties newIndex,
     * lessonlist and the adapter, and restarts the chain with type 0, so no popup is raised.
     */
    private void dorefresh(String title) {
        yiji_name = title;
        L.i("main", "yiji_--------------name>>>>" + yiji_name);
        if (!"".equals(Tools.isNull(yiji_name))) {
            topTitle.setText(Tools.isNull(yiji_name));
        } else {
            topTitle.setText("教师招聘");
        }

        // Same category rule as in init; both places must stay in step.
        if ("教师资格证".equals(yiji_name)) {
            lessontype = 1;
        } else {
            lessontype = 2;
        }

        // newIndex holds an empty object until the new home response is parsed.
        newIndex = new NewIndex();
        lessonlist = new ArrayList<>();
        lessonNewAdapter.clear();
        loaddata(0);
        // finishRefresh runs right after the request is sent, so the refresh indicator closes
        // before the new data arrives.
        refreshLayout.finishRefresh();

    }

    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //按新的考试类别刷新首页
            String title = intent.getStringExtra("title");
            // The title extra becomes the new exam name, which sets lessontype for the reload.
            dorefresh(title);
        }

    }

    /**
     * Called from loaddata with the tanchuang data from the home response.
     */
    public interface OnButton2ClickListener {
        void OnButton2ClickListener(NewIndex.TanchuangBean tanchuang);
    }

    public interface CallBack {
        public void getData(String result);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance that onCreate registered.
        BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
