/*
 * Runs one practice test from start to finish. onCreate reads the "id" extra, starts a timer on
 * the toolbar text and posts the test id to the redo endpoint. The reply is turned into one
 * ExamQuestion per item, with a matching per-question entry in the Singleton, and then the pager
 * is built. Each page shows a fragment picked by question type, and answers come back through
 * IExamResponseListener, which stores them in the Singleton and moves the pager on. The favorite,
 * share and icon code read both mQuestion and zhenTiNewModel by the current index, so they rely on
 * the two lists being in the same order.
 */
package com.apps.chuangapp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apps.chuangapp.R;
import com.apps.chuangapp.activity.MyStSucActivity;
import com.apps.chuangapp.bean.ExamOption;
import com.apps.chuangapp.bean.ExamQuestion;
import com.apps.chuangapp.bean.QuestionEntry;
import com.apps.chuangapp.db.Singleton;
import com.apps.chuangapp.fragment.ExamMaterialFragment;
import com.apps.chuangapp.fragment.ExamMultiSelectFragment;
import com.apps.chuangapp.fragment.ExamRadioFragment;
import com.apps.chuangapp.model.ZhenTiNewModel;
import com.apps.chuangapp.util.ActivitySkipUtil;
import com.apps.chuangapp.util.Async;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.L;
import com.apps.chuangapp.util.StatusBarUtils;
import com.apps.chuangapp.util.Timer;
import com.apps.chuangapp.util.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the answer listener for the question pages and as the click handler for all four toolbar
 * icons.
 */
public class ExamActivity extends FragmentActivity implements IExamResponseListener,View.OnClickListener {
    /**
     * Static, so the value is shared by every instance of this activity. It is reset to false only
     * when a drag starts.
     */
    private static boolean misScrolled = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gengduo)
    RelativeLayout gengduo;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_timer)
    TextView txtTimer;
    @BindView(R.id.fragment_draw)
    FrameLayout fragmentDraw;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.timu)
    ImageView timu;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private long baseTimer;

    /**
     * Replaced by the server reply in loadData. toggleFavorite and share read the question id and
     * share data from its items, using the same index as mQuestion.
     */
    private ZhenTiNewModel zhenTiNewModel=new ZhenTiNewModel();
    final Gson gson = new Gson();
    /**
     * Holds this test's answer and per-question state. loadData and initView clear it, and
     * loadData, onRadio and onMulti fill it.
     */
    Singleton singleton = Singleton.getInstance();
    /**
     * Set to the first item's question id during loading, while Tools.isNull still reports it as
     * empty.
     */
    private String questionID;
    private String id;
    private String lmname;
    ViewPagerAdapter mViewPagerAdapter;
    /**
     * One entry per server item, in the server's order. The pager adapter keeps a reference to
     * this same list rather than its own.
     */
    private List<ExamQuestion> mQuestion = new ArrayList<ExamQuestion>();
    /**
     * Index of the visible page. It starts at 0, so initView sets the favorite icon from the first
     * question. onPageSelected updates it, and so does onMulti.
     */
    private int current = 0;
    private String keys;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        StatusBarUtil.setColor(this, Color.WHITE, 1);
        StatusBarUtils.StatusBarLightMode(this);
        // getExtras() must be non-null and carry the test id. The same id is later sent as
        // targetId when toggling favorites.
        id = getIntent().getExtras().getString("id");
        // The request runs asynchronously, so the pager and favorite icon are not set up until the
        // reply arrives and initView runs.
        loadData(id);
        Timer ti = new Timer(txtTimer);
        ti.start(txtTimer);
        imgBack.setOnClickListener(this);
        shoucang.setOnClickListener(this);
        timu.setOnClickListener(this);
        fenxiang.setOnClickListener(this);
    }
    private void initView() {
        singleton.clear();
        // Needs at least one question, because an empty list makes get(current) throw before the
        // adapter is set.
        collectQuestion(mQuestion.get(current).getCollection()==1);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mQuestion);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if(position==mQuestion.size()){
                            mViewPagerAdapter.notifyDataSetChanged();
                        }else {
                            // Keeps the favorite icon in step with the question now on screen.
                            collectQuestion(mQuestion.get(position).getCollection() == 1);
                        }
                        current = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // The answer sheet opens on the last page when a drag ends without settling,
                        // for example a swipe past the last question. With drag, then settle, then
                        // idle, misScrolled is true and nothing opens.
                        switch (state) {
                            case ViewPager.SCROLL_STATE_IDLE:
                                // settled on the last page without a drag: open the answer sheet
                                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1 && !misScrolled){
                                    ActivitySkipUtil.skipAnotherActivity(ExamActivity.this,MyStSucActivity.class,false);
                                }
                                misScrolled = true;
                                break;
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                misScrolled = false;
                                break;
                            case ViewPager.SCROLL_STATE_SETTLING:
                                misScrolled = true;
                                break;
                        }
                    }
                });
    }
    /**
     * Shows one of two drawables: the first when fill is true, the second otherwise. It is called
     * after loading, on every page change and after a favorite request succeeds.
     */
    public void collectQuestion(boolean fill){
        if(fill){
            shoucang.setImageDrawable(getResources().getDrawable(R.drawable.f_lx_2_2));
        }else{
            shoucang.setImageDrawable(getResources().getDrawable(R.drawable.f_lx_2_1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fenxiang:
                share();
                break;
            case R.id.shoucang:
                toggleFavorite();
                break;
            case R.id.timu:
                // Opens the same screen as settling on the last page, and as answering the last
                // radio question.
                ActivitySkipUtil.skipAnotherActivity(ExamActivity.this,MyStSucActivity.class,false);
                break;
            case R.id.img_back:
                // The back arrow and the hardware back key both lead to the same exit dialog.
                showpopup();
                break;
        }
    }

    /**
     * Toggles the favorite for the current question. Collection 0 posts favorite and anything else
     * posts unfavorite. The local flag and icon change only when the response has success equal to
     * 1, and for the question that was on screen when tapped. Failures and parse errors leave both
     * unchanged and show nothing. Before the questions have loaded it does nothing.
     */
    private void toggleFavorite(){
        if (mQuestion.isEmpty()) return;
        // pos captures the question that was tapped. A reply that arrives after the user has
        // swiped still updates that question's flag, while the icon is redrawn for the page now on
        // screen.
        final int pos = current;
        if (mQuestion.get(current).getCollection() == 0){
            RequestParams params=new RequestParams();
            params.put("token",Constant.token);
            params.put("userId",Constant.uid);
            // The id comes from zhenTiNewModel, which is in the same order as mQuestion.
            params.put("question_id",zhenTiNewModel.getItems().get(current).getId());
            params.put("targetType","testpaper");
            params.put("targetId",id);//targetId练习集id
            Async.post("question/favorite",params,new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        if (statusCode== 200) {
                            Map jsonbean = gson.fromJson(new String(responseBody), Map.class);
                            // Gson reads JSON numbers in a raw Map as Double, so success 1 arrives
                            // as 1.0, which is why the comparison is with 1.0.
                            if (1.0 == Tools.isDoubleNull(jsonbean.get("success"))) {
                                Toasty.normal(getApplicationContext(),"收藏成功").show();
                                mQuestion.get(pos).setCollection(1);
                                collectQuestion(mQuestion.get(current).getCollection() == 1);
                            }else {
                                // When success is not 1, the server's error field is shown as the
                                // toast text.
                                Toasty.normal(getApplicationContext(),Tools.isNull(jsonbean.get("error"))).show();
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        }else {
            RequestParams params=new RequestParams();
            params.put("token",Constant.token);
            params.put("userId",Constant.uid);
            params.put("question_id",zhenTiNewModel.getItems().get(current).getId());
            params.put("targetType","testpaper");
            params.put("targetId",id);//targetId练习集id
            Async.post("question/unfavorite",params,new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        if (statusCode== 200) {
                            Map jsonbean = gson.fromJson(new String(responseBody), Map.class);
                            if (1.0 == Tools.isDoubleNull(jsonbean.get("success"))) {
                                Toasty.normal(getApplicationContext(),"取消收藏").show();
                                // Mirrors the favorite branch: on success the flag becomes 0 and
                                // the outline icon returns.
                                mQuestion.get(pos).setCollection(0);
                                collectQuestion(mQuestion.get(current).getCollection() == 1);
                            }else {
                                Toasty.normal(getApplicationContext(),Tools.isNull(jsonbean.get("error"))).show();
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        }
    }

    @Override
    public void onRadio(String selectedId, int whichOne) {
        // whichOne is the page index. The answer-sheet entry is updated at whichOne+1, which
        // matches the 1-based index written in loadData.
        ExamQuestion question = mQuestion.get(whichOne);
        Singleton.getInstance().updDatiList(whichOne+1,true);
        Map m =new HashMap();
        m.put("id",question.getId());
        // Option ids come from loadData, where each is its 0-based position as text, so the third
        // choice of a question is stored as "2".
        m.put("ans",""+selectedId);
        // Despite the key name, this stores the int type code.
        m.put("keys",question.getType());
        singleton.addData(m);
        // Answering the last question opens the answer sheet instead of paging; for 10 questions
        // that is whichOne 9.
        if (whichOne==mQuestion.size()-1) {
            ActivitySkipUtil.skipAnotherActivity(ExamActivity.this, MyStSucActivity.class, false);
        }else {
            gotoNextPage(whichOne);
        }

    }
    @Override
    public void onMulti(List<String> selectedID, int whichOne) {
        // Joins the ids with commas and no trailing comma, so [0, 2, 3] becomes "0,2,3".
        String _ids = "";
        // An empty selection stores nothing and leaves the answer-sheet entry unchanged.
        if (selectedID.size() > 0) {
            for (int i = 0; i < selectedID.size(); i++) {
                if (i != selectedID.size() - 1) {
                    _ids += selectedID.get(i) + ",";
                } else {
                    _ids += selectedID.get(i);
                }
            }
            ExamQuestion question = mQuestion.get(whichOne);
            // Unlike onRadio, this sets current and stays on the same page.
            current = whichOne;

            Singleton.getInstance().updDatiList(whichOne+1,true);
            Map m =new HashMap();
            m.put("id",question.getId());
            m.put("ans",""+_ids);
            m.put("keys",question.getType());
            singleton.addData(m);
        }
    }
    private void gotoNextPage(int currentPosition) {
        // For an answer on page 3 this moves to page 4 with a smooth scroll.
        int nextPage = currentPosition + 1;
        if (nextPage < mQuestion.size() +1) {
            mViewPager.setCurrentItem(nextPage,true);
        }
        if (nextPage==mQuestion.size()) {
            mViewPagerAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onJudge(String selectedId, int whichOne) {
        // Judge answers are not stored in the Singleton; the callback only moves to the next page.
        gotoNextPage(whichOne);
    }
    private void loadData(String id) {
        // Clears the answer-sheet list before the new paper's entries are added in the callback.
        singleton.clearDati();
        // Setting body parameters makes Ion send a form POST, and the reply is parsed directly
        // into ZhenTiNewModel.
        Ion.with(ExamActivity.this).load("https://api.exam-service.example/lesson/test/redo")
                .setBodyParameter("userId", Constant.uid)
                .setBodyParameter("token", Constant.token)
                .setBodyParameter("testId", id)
                .as(new TypeToken<ZhenTiNewModel>() {
                }).
                setCallback(new FutureCallback<ZhenTiNewModel>() {
                    @Override
                    public void onCompleted(Exception e, ZhenTiNewModel result) {
                        L.i("examerror",String.valueOf(e));
                        // A null result covers both network and parse failures. The activity stays
                        // open, but the pager is never set up.
                        if (result == null) {
                            Toasty.normal(getApplicationContext(), "网络连接失败").show();
                            return;
                        }
                        zhenTiNewModel = result;
                        // Questions are built only when success is 1. Otherwise the toast shows
                        // the error, or the lmname with a fixed suffix when the error is empty,
                        // and the activity closes.
                        if (1==Tools.isIntNull(result.getSuccess())){
                            for (int i = 0;i<result.getItems().size();i++) {
                            ZhenTiNewModel.ItemsBean d = result.getItems().get(i);
                                if ("".equals(Tools.isNull(questionID)))
                                    questionID = d.getQuestion().getId();
                            ExamQuestion ques = new ExamQuestion();
                            ques.setId(d.getQuestion().getId());
                            ques.setStem(d.getQuestion().getStem());
                            // Tools.getType maps the type string to an int code, and the adapter
                            // uses that code to choose the fragment.
                            ques.setType(Tools.getType(Tools.isNull(d.getQuestionType())));
                            ques.setCourseId(d.getQuestion().getCopyId());
                            ques.setqNo(0);
                            ques.setSource(0);
                            // The server's favorite value becomes the collection flag, and a value
                            // of 1 shows the filled icon.
                            ques.setCollection(Tools.isIntNull(d.getFavorite()));
                            ques.setAnalysis(d.getQuestion().getAnalysis());
                            ZhenTiNewModel.ItemsBean.QuestionBean q = d.getQuestion();

                            int j = 0;
                            List<ExamOption> options = new ArrayList<ExamOption>();
                            // Each choice gets its 0-based index as its id, so three choices get
                            // "0", "1" and "2".
                            for (String str : q.getMetas().getChoices()) {
                                ExamOption opt = new ExamOption();
                                opt.setId(j + "");
                                opt.setContent(str);
                                options.add(opt);
                                j++;
                            }
                            ques.setDataList(options);
                                Map tmap = new HashMap();
                                // The index is 1-based, matching the whichOne+1 used when a radio
                                // or multi answer is recorded.
                                tmap.put("index",i+1);
                                tmap.put("type",ques.getType());
                                tmap.put("is",false);
                                singleton.addD(tmap);
                                mQuestion.add(ques);
                            }

                            lmname = result.getLmname();
                            // Runs only after every item has been added, because initView reads
                            // mQuestion.get(current) and hands the full list to the adapter.
                            initView();
                            singleton.setStartTime(Tools.getTime());
                            // getPaperResult() must be non-null when success is 1, or this line
                            // throws after the pager is already built.
                            singleton.setId(result.getPaperResult().getId());
                        }else {
                            Toasty.normal(getApplicationContext(),!"".equals(Tools.isNull(result.getError()))?result.getError():result.getLmname()+"暂无此类型的练习题").show();
                            try {
                                // Waits one second after showing the toast, then closes the
                                // activity.
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                                e1.printStackTrace();
                            }
                            finish();
                        }
                    }
                });

    }
    /**
     * Back opens the exit confirmation instead of closing, and the key is reported as handled. All
     * other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
               showpopup();
                break;
            default:return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    private void showpopup() {
        // Only the positive button finishes the activity; the negative button and any other
        // dismissal leave the test open.
        new MaterialDialog.Builder(this)
                .title(R.string.title1)
                .content(R.string.content)
                .positiveText(R.string.agree)
                .positiveColor(Color.BLACK)
                .negativeColor(Color.BLACK)
                .negativeText(R.string.disagree)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which != DialogAction.NEUTRAL) {
                            if (which == DialogAction.POSITIVE) {
                                finish();
                            } else if (which == DialogAction.NEGATIVE) {
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Shares the current item's share data. Nothing happens when the item has no share block, or
     * before the questions have loaded.
     */
    private void share() {
        if (mQuestion.isEmpty()) return;
        // The share block comes from the server item at the current page index.
        ZhenTiNewModel.ItemsBean.ShareBean shareBean = zhenTiNewModel.getItems().get(current).getShare();
        if (shareBean!=null){
            OnekeyShare oks=new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(shareBean.getTitle());
            oks.setTitleUrl(shareBean.getUrl());
            oks.setText(shareBean.getTitle());
            oks.setImageUrl(shareBean.getImage());
            oks.setUrl(shareBean.getUrl());
            oks.setSite(shareBean.getTitle());
            oks.setSiteUrl(shareBean.getUrl());
            oks.show(ExamActivity.this);
        }
    }

    /**
     * Builds one fragment per question on demand. FragmentStatePagerAdapter keeps only nearby
     * pages alive and saves the state of the others.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<ExamQuestion> mQuestionList;
        ViewPagerAdapter(FragmentManager fm, List<ExamQuestion> questionList) {
            super(fm);
            mQuestionList = questionList;
        }
        @Override
        public Fragment getItem(int position) {
            ExamQuestion question = mQuestionList.get(position);
            QuestionEntry entry = new QuestionEntry();
            entry.setExamQuestion(question);
            entry.setPosition(position);
            entry.setTitle(Tools.getType(question.getType()));
            // Every page receives the total question count together with its own position.
            entry.setCount(mQuestionList.size());
            entry.setExam_or_analysis(0);
            entry.setLmname(lmname);

            Fragment fragment;
            // Type codes 0 and 4, and any unknown code, use the radio fragment. Codes 1 and 2 use
            // the multi-select fragment, and codes 3, 5 and 6 use the material fragment.
            switch (question.getType()) {
                case 0:
                    fragment = ExamRadioFragment.newInstance(entry, false);
                    break;
                case 1:
                    fragment = ExamMultiSelectFragment.newInstance(entry);
                    break;
                case 2:
                    fragment = ExamMultiSelectFragment.newInstance(entry);
                    break;
                case 3:
                    fragment = ExamMaterialFragment.newInstance(entry);
                    break;
                case 4:
                    fragment = ExamRadioFragment.newInstance(entry, false);
                    break;
                case 5:
                    fragment = ExamMaterialFragment.newInstance(entry);
                    break;
                case 6:
                    fragment = ExamMaterialFragment.newInstance(entry);
                    break;
                default:
                    fragment = ExamRadioFragment.newInstance(entry,false);
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // The list is mQuestion itself, so the count follows that list's current size.
            return (null == mQuestionList || mQuestionList.size() == 0) ? 0 : mQuestionList.size();
        }

    }



}
