/*
 * Shows a filterable, paged list of lessons. onCreateView binds the views and calls loadCate,
 * which fetches the category data from course/category. On a usable reply, loadCate fills the
 * three filter lists and calls initView, which builds the drop-down menu, the list adapter and
 * every listener, then asks for the first page. Each filter pick, segment switch, pull-to-refresh
 * or load-more ends in loadData, which sends the shared fields type, lx, xd, xk and curPage and
 * fills lessonAdapter. Since lessonAdapter and the listeners exist only after initView, no list
 * request is made before the category reply arrives.
 */
package com.apps.chuangapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.chuangapp.R;
import com.apps.chuangapp.activity.LessonDetailActivity;
import com.apps.chuangapp.activity.LoginActivity;
import com.apps.chuangapp.activity.MyLessonActivity;
import com.apps.chuangapp.adapter.LessonNewAdapter;
import com.apps.chuangapp.adapter.ListDropDownAdapter;
import com.apps.chuangapp.model.LessonBean;
import com.apps.chuangapp.model.LessonModel;
import com.apps.chuangapp.model.LessonTypeModel;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.L;
import com.apps.chuangapp.util.SharedPreferencesUtil;
import com.apps.chuangapp.util.Tools;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LessonFragment extends Fragment {

    private Context mcontext;
    private boolean isFlag = false;

    /**
     * Page sent by loadData. Filter picks, segment switches and refresh reset it to 1, and each
     * load-more adds one to it.
     */
    private int curPage = 1;

    private int pageSize = 10;

    /**
     * True when the last reply's data list was empty. Load-more then shows a toast instead of
     * sending a request.
     */
    private boolean isEnd = false;

    /**
     * Sent as categoryId and always "1" or "2" once initView has run. It also picks the key for
     * the subject filter in loadData: zxueke for "1", xueke for "2".
     */
    private String type = "1";

    /**
     * Id picked from lxList and sent as leibie. An empty string means no pick.
     */
    private String lx = "";

    /**
     * Id picked from xdList and sent as xueduan.
     */
    private String xd = "";

    /**
     * Id picked from xkList and sent as zxueke or xueke, depending on type.
     */
    private String xk = "";

    /**
     * Tab titles. They are kept in the same order as the views added to popupViews (lx, xk, xd),
     * and the two lists are passed together to setDropDownMenu.
     */
    private String[] headers = {"类型", "学科", "学段"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * The three filter lists are cleared and refilled in place, so the adapters built over them in
     * initView keep seeing the current items.
     */
    private List<LessonBean> lxList = new ArrayList<>();

    private List<LessonBean> xdList = new ArrayList<>();

    private List<LessonBean> xkList = new ArrayList<>();

    private final Gson gson = new Gson();

    /**
     * The parsed category reply. It is kept so the segment switch can rebuild the subject list for
     * the other type without another request.
     */
    private LessonTypeModel model;

    SmartRefreshLayout refreshLayout;

    private ListDropDownAdapter lxAdapter;

    private ListDropDownAdapter xkAdapter;

    private ListDropDownAdapter xdAdapter;

    Unbinder unbinder;

    ListView listView;
    View view;
    /**
     * Holds the stored is_login value (true when none is stored). The list click uses it to choose
     * the login screen, and initView uses it to choose the adapter flag.
     */
    boolean notlogin =true ;
    private LessonNewAdapter lessonAdapter;

    @BindView(R.id.dropDownMenu1)
    DropDownMenu dropDownMenu;

    @BindView(R.id.segmented2)
    SegmentedGroup segmented2;

    private String curType;

    @BindView(R.id.jiaoshizige)
    RadioButton jiaoshizige;

    @BindView(R.id.jiaoshizhaipin)
    RadioButton jiaoshizhaipin;

    @BindView(R.id.wodekecheng)
    ImageView wodekecheng;

    @BindView(R.id.tops)
    LinearLayout tops;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mcontext = getContext();
        View view=  inflater.inflate(R.layout.fragment_lesson, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read only here, so a change to the stored value is seen only when onCreateView runs
        // again.
        notlogin= SharedPreferencesUtil.getBoolean(mcontext,"is_login" ,true);
        // Everything below the segment bar is built from this request's reply, not here.
        loadCate();

        return view;
    }

    private void loadCate() {
        RequestParams params = new RequestParams();
        Async.post("course/category", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    // The reply body is turned into a String with the platform default charset,
                    // both here and for parsing.
                    L.i("main", new String(responseBody)+"......"+type);
                    model = gson.fromJson(new String(responseBody), LessonTypeModel.class);
                    // initView runs only when success is 1 and the fragment is still added (a late
                    // reply has no views to fill). Otherwise the list adapter and all listeners are
                    // never created.
                    if (isAdded() && model != null && Tools.isIntNull(model.getSuccess()) == 1) {
                        xkList.clear();
                        // Subjects follow the type that initView sets from the stored name:
                        // getZgzxueke for 教师资格证, getZpxueke for any other name.
                        if("教师资格证".equals(SharedPreferencesUtil.getData(mcontext, "yijiName", ""))){
                            xkList.addAll(LessonBean.traXk(model.getInfo().getZgzxueke()));
                        }else {
                            xkList.addAll(LessonBean.traXk(model.getInfo().getZpxueke()));
                        }

                        xdList.clear();
                        xdList.addAll(LessonBean.traXd(model.getInfo().getXueduan()));

                        lxList.clear();
                        lxList.addAll(LessonBean.traCategory(model.getInfo().getLeibie()));

                        initView();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure only shows a toast. initView never runs, so the menu and the list stay
                // empty until the view is created again.
                Toasty.normal(mcontext, "网络连接失败").show();
            }
        });

    }

    // 加載列表
    private void loadData(final String type, final String lx, final String xd, final String xk) {
        // The parameters shadow the fields of the same names. This lets the segment switch and the
        // first load pass null filters directly.
        L.i("main","loadData:::"+type);
        RequestParams params = new RequestParams();
        params.put("categoryId", type);
        // For a type other than "1" or "2", no subject key is sent at all.
        if (type.equals("1")) {
            params.put("zxueke", Tools.isNull(xk));
        } else if (type.equals("2")) {
            params.put("xueke", Tools.isNull(xk));
        }

        params.put("xueduan", Tools.isNull(xd));
        params.put("leibie", Tools.isNull(lx));
        params.put("page", curPage);
        // The page is captured when the request is sent, and the reply is judged by it. Example:
        // if refresh sets curPage to 1 while a page-3 reply is still in flight, that reply still
        // appends. Only the page-1 reply clears the list.
        final int page = curPage;
        Async.get("course/explore", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    L.i("main", ":::::" + new String(responseBody));
                    LessonModel result = gson.fromJson(new String(responseBody), LessonModel.class);
                    if (result != null && result.getData()!=null){
                        // Page 1 replaces the list, and later pages append to it. When data is
                        // null the list is left as it was. An empty page marks the end.
                        isEnd = result.getData().isEmpty();
                        if (page == 1) {
                            lessonAdapter.clear();
                            //将clear()标识并刷新
                            lessonAdapter.notifyDataSetChanged();
                        }
                        lessonAdapter.addAll(result.getData());
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The list keeps its current rows on failure.
                Toasty.normal(mcontext, "网络连接失败").show();
            }
        });
    }

    private void initView() {
        // Content view shown under the drop-down tabs. It is inflated with no parent and handed to
        // setDropDownMenu below.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lesson_listview, null);

        // Cleared so that a second initView does not stack old picker views after new ones.
        popupViews.clear();

        // Each of the three pickers marks the row and writes its name on the open tab. It then
        // resets to page 1, stores the id and reloads with the other two filters unchanged.
        // Example: with lx already set, picking an xd sends both leibie and xueduan.
        ListView lxView = new ListView(mcontext);
        lxView.setDividerHeight(0);
        lxAdapter = new ListDropDownAdapter(getContext(), lxList);
        lxView.setAdapter(lxAdapter);
        lxView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                lxAdapter.setCheckItem(position);
                dropDownMenu.setTabText(lxList.get(position).getName());
                curPage = 1;
                lx = lxList.get(position).getId();
                loadData(type, lx, xd, xk);
                dropDownMenu.closeMenu();
            }
        });

        ListView xdView = new ListView(mcontext);
        xdView.setDividerHeight(0);
        xdAdapter = new ListDropDownAdapter(mcontext, xdList);
        xdView.setAdapter(xdAdapter);
        xdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                xdAdapter.setCheckItem(position);
                dropDownMenu.setTabText(xdList.get(position).getName());
                curPage = 1;
                xd = xdList.get(position).getId();
                loadData(type, lx, xd, xk);
                dropDownMenu.closeMenu();
            }
        });

        ListView xkView = new ListView(mcontext);
        xkView.setDividerHeight(0);
        xkAdapter = new ListDropDownAdapter(mcontext, xkList);
        xkView.setAdapter(xkAdapter);
        xkView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                xkAdapter.setCheckItem(position);
                dropDownMenu.setTabText(xkList.get(position).getName());
                curPage = 1;
                xk = xkList.get(position).getId();
                loadData(type, lx, xd, xk);
                dropDownMenu.closeMenu();
            }
        });






        // The order must match headers: lx, xk, xd.
        popupViews.add(lxView);
        popupViews.add(xkView);
        popupViews.add(xdView);
        listView = view.findViewById(R.id.listView);
        List<LessonModel.DataBean> list  = new ArrayList<>();

        int flag = 0;


        // The flag is 2 only when Constant.uid is not "36" and notlogin is false. In every other
        // case it is 0.
        if(!Constant.uid.equals("36")){
            if (!notlogin){
                flag = 2;
            }else {
                flag = 0;
            }
        }else{
            flag = 0;
        }
        // The adapter starts with an empty list. The first loadData call fills it.
        lessonAdapter = new LessonNewAdapter(getContext(), R.layout.fragment_lesson_listview_item, list , flag);
        listView.setAdapter(lessonAdapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        L.i("main" , popupViews.size()+":::::"+headers.length);

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);

        int color = Color.parseColor("#FF5D52");

        segmented2.setTintColor(color);

        // String concatenation turns a null stored value into the text "null", which matches
        // neither name below.
        String yijiName = "" + SharedPreferencesUtil.getData(mcontext, "yijiName", "");

        L.i("main" , "yijiId--------------yijiId>>>>" + yijiName);

        /* 根据一级去拿type   【一进来 type直接赋值  并且需要设置被选中】
         yijiName=教师资格证   ----  type = 1
         yijiName=教师招聘   ----  type = 2*/
        if ("教师资格证".equals(yijiName)) {
            jiaoshizige.setChecked(true);
            jiaoshizhaipin.setChecked(false);
            type = "1";
            L.i("main" , "yijiId--------------" +
                    "教师资格证教师资格证教师资格证教师资格证>>>>" + yijiName);
        }else if("教师招聘".equals(yijiName)){
            jiaoshizhaipin.setChecked(true);
            jiaoshizige.setChecked(false);
            type = "2";
            L.i("main" , "yijiId--------------" +
                    "教师招聘教师招聘教师招聘教师招聘>>>>" + yijiName);
        }

        // Rows are read back through the AdapterView's adapter. The detail screen gets the row's
        // id, title and type; notlogin sends the user to login instead.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (notlogin){
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LoginActivity.class, false);
                }else {
                    LessonModel.DataBean data  = (LessonModel.DataBean) adapterView.getAdapter().getItem(position);
                    HashMap<String ,Object> map = new HashMap<>();
                    map.put("id", data.getId());
                    map.put("title", data.getTitle());
                    map.put("type", data.getType());
                    isFlag = false;
                    ActivitySkipUtil.skipAnotherActivity(getActivity(), LessonDetailActivity.class, map);
                }

            }
        });
        // The spinner is told to finish after 2000 ms. The page-1 reload is posted 1000 ms later
        // on the Handler of the thread running this callback, so it happens before the spinner
        // closes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curPage = 1;
                        loadData(type, lx, xd, xk);
                    }
                }, 1000);
            }
        });
        // curPage is increased before the isEnd check, so a request is sent only while the last
        // reply was not empty.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curPage = curPage + 1;
                        L.i("main" , "curPage...." + curPage);
                        if (!isEnd){
                            loadData(type, lx, xd, xk);
                        }else {
                            Toasty.normal(mcontext, "没有更多啦O(∩_∩)O").show();
                        }

                    }
                }, 1000);
            }
        });

        /**
         * 教师资格证/教师招聘切换的响应事件
         */
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // A switch drops the three filters, for its own request and for later ones.
                lx = xd = xk = "";
                // Each case swaps xkList to the subject set for its type and notifies xkAdapter so
                // the open menu shows it. It then loads page 1 with no filters.
                switch (checkedId) {
                    case R.id.jiaoshizige:
                        type = "1";
                        curPage = 1;
                        isFlag = true;
                        xkList.clear();
                        xkList.addAll(LessonBean.traXk(model.getInfo().getZgzxueke()));
                        xkAdapter.notifyDataSetChanged();
                        loadData(type, null,null,null);
                        break;
                    case R.id.jiaoshizhaipin:
                        isFlag = true;
                        type = "2";
                        curPage = 1;
                        xkList.clear();
                        xkList.addAll(LessonBean.traXk(model.getInfo().getZpxueke()));
                        xkAdapter.notifyDataSetChanged();
                        loadData(type, null,null,null);
                        break;
                }
            }
        });

        // Any stored name other than 教师资格证, including an empty one, sets type 2. This also covers
        // names the earlier branch left alone.
        if("教师资格证".equals(yijiName)){
            type = "1";
        }else {
            type = "2";
        }
        // First list request, sent with no filters. Its reply replaces the empty list because
        // curPage is 1 here.
        loadData(type,null,null,null);

        wodekecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivitySkipUtil.skipAnotherActivity(getActivity() , MyLessonActivity.class , false);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. Unbinding nulls the bound views, and a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
