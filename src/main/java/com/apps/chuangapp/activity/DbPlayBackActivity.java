/*
 * Plays back an offline recording for one room with the Duobeiyun offline player and lists its
 * chat messages under the video. onCreate reads roomId, filePath and title from the intent and
 * wires the controls. It then either starts playback at once, or first unzips the room archive on
 * a worker thread and posts runnableUi so playback starts on the UI thread. The player reports
 * chat lines and the current time through the callback methods, which switch to the UI thread
 * before touching views. Full screen is entered through quanping and left through back_lin or the
 * back key, and both exits restore the same portrait layout.
 */
package com.apps.chuangapp.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.apps.chuangapp.adapter.DbPlayBackAdapter;
import com.apps.chuangapp.util.ScreenUtils;
import com.apps.chuangapp.util.StatusBarUtils;
import com.apps.chuangapp.util.ZipUtil;
import com.duobeiyun.bean.ChatBean;
import com.duobeiyun.callback.OfflinePlaybackMessageCallback;
import com.duobeiyun.callback.VideoCallback;
import com.duobeiyun.util.CommonUtils;
import com.duobeiyun.util.DuobeiYunClient;
import com.duobeiyun.widget.OfflinePlaybackPlayer;
import com.duobeiyun.widget.OfflinePlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class DbPlayBackActivity extends BaseActivity implements OfflinePlaybackMessageCallback, VideoCallback {

    /**
     * Room id from the intent; it names both the archive to unzip and the room handed to
     * player.setCallback.
     */
    private String roomId;
    @BindView(R.id.player)
    OfflinePlayerView playerView;
    /**
     * Built in onCreate on playerView; every control and callback drives this one instance, and
     * onDestroy releases it.
     */
    private OfflinePlaybackPlayer player;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.listView)
    ListView listView;
    private DbPlayBackAdapter dbPlayBackAdapter;

    /**
     * Current playback rate; each of the five listed values is set from an exact float literal,
     * which is what lets the == checks in changespeed match.
     */
    private float speed = 1.0f;//1.0 1.2 1.5 1.8 2.0
    @BindView(R.id.beisu)
    TextView beisu;
    @BindView(R.id.mseekrel)
    RelativeLayout mseekrel;
    @BindView(R.id.zanting)
    TextView zanting;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.beisu2)
    TextView beisu2;

    /**
     * Handed to the adapter in initView, which then holds the chat list shown in listView.
     */
    private List<ChatBean> datalist = new ArrayList<>();
    private String filePath;
    /**
     * Created only in the unzip branch of onCreate; play dismisses it, so play must only run after
     * that branch.
     */
    private PromptDialog promptDialog;
    /**
     * Created on the UI thread in onCreate before the unzip thread starts, so runnableUi posted to
     * it runs on the UI thread.
     */
    private Handler handler = null;
    @BindView(R.id.back_lin)
    LinearLayout back_lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_db_play_back);
        ButterKnife.bind(this);
        // In portrait the player takes the full screen width at a 4:3 ratio, e.g. a width of 1080
        // gives a height of 1080 * 3 / 4 = 810; multiplying first keeps integer division from
        // losing precision.
        if (getOrientation(this)) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int s = CommonUtils.getScreenWidth(DbPlayBackActivity.this);
            layoutParams.width = s;
            layoutParams.height = s * 3 / 4;
            playerView.setLayoutParams(layoutParams);
        }
        player = new OfflinePlaybackPlayer(getApplicationContext(), playerView);
        quanping.setVisibility(View.VISIBLE);
        handler = new Handler();
        Bundle bundle = getIntent().getExtras();
        roomId = bundle.getString("roomId");
        filePath = bundle.getString("filePath");
        String title = bundle.getString("title");
        StatusBarUtils.StatusBarLightMode(this);
        setTitle(title);
        // Full screen: requests landscape, hides the chat list, toolbar and this button, shows
        // back_lin and lets the player take its wrap-content size.
        quanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                quanping.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                back_lin.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                playerView.setLayoutParams(layoutParams);
            }
        });
        beisu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changespeed();
            }
        });
        beisu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changespeed();
            }
        });
        // Leaves full screen by undoing each change made by the quanping listener and reapplying
        // the 4:3 portrait size; onKeyUp repeats the same steps for the back key.
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                quanping.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int s = ScreenUtils.getScreenWidth(getApplicationContext());
                layoutParams.width = s;
                layoutParams.height = s * 3 / 4;
                playerView.setLayoutParams(layoutParams);
                back_lin.setVisibility(View.GONE);
            }
        });
        // The label holds the play state: while it shows the pause caption playback is running, so
        // a tap pauses and switches to the play caption, and a second tap reverses both.
        zanting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView t = (TextView) v;
                String txt = t.getText().toString();
                if ("暂停".equals(txt)) {
                    player.pause();
                    t.setText("播放");
                } else {
                    player.play();
                    t.setText("暂停");
                }
            }
        });
        // Looks for the extracted room at filePath followed directly by roomId; if absent,
        // filePath/roomId.zip is extracted into filePath off the UI thread while a loading dialog
        // covers the screen.
        File file = new File(filePath + roomId);
        if (!file.exists()) {
            promptDialog = new PromptDialog(this);
            promptDialog.showLoading("视频解压中,请勿关闭....");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ZipUtil.unzipFile(filePath + "/" + roomId + ".zip", filePath);
                    // Posting back keeps player setup and view changes on the UI thread.
                    handler.post(runnableUi);
                }
            }).start();
        } else {
            // Already extracted: the same setup sequence as play, with no dialog to dismiss.
            DuobeiYunClient.setSavePath(filePath);
            player.init("YOUR_DUOBEIYUN_APP_ID");
            player.setCallback(roomId, this);
            player.setSeekBar(mSeekBar);
            player.play();
            initView();
        }
    }

    /**
     * Cycles the rate 1.0 → 1.2 → 1.5 → 1.8 → 2.0 → 1.0 on a tap of either speed label, updates
     * the beisu caption and applies the new rate; a value outside the cycle matches no branch and
     * is reapplied unchanged.
     */
    public void changespeed() {
        if (speed == 1) {
            speed = 1.2f;
            beisu.setText("1.2");
        } else if (speed == 1.2f) {
            speed = 1.5f;
            beisu.setText("1.5");
        } else if (speed == 1.5f) {
            speed = 1.8f;
            beisu.setText("1.8");
        } else if (speed == 1.8f) {
            speed = 2.0f;
            beisu.setText("2.0");
        } else if (speed == 2.0f) {
            speed = 1.0f;
            beisu.setText("1");
        }
        player.setPlaybackSpeed(speed);
    }

    /**
     * Binds the chat adapter to datalist; the content callbacks add messages through this adapter.
     */
    private void initView() {
        dbPlayBackAdapter = new DbPlayBackAdapter(getApplicationContext(), datalist);
        listView.setAdapter(dbPlayBackAdapter);
    }

    /**
     * Posted by the unzip thread, so play runs on the UI thread. Once the screen is destroyed it
     * does nothing, as the player and the dialog's window are gone.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            if (!isDestroyed()) play();
        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back in portrait closes the screen; in landscape it only leaves full screen, with the
        // same steps as the back_lin listener. Returning true consumes the key either way.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    quanping.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int s = ScreenUtils.getScreenWidth(getApplicationContext());
                    layoutParams.width = s;
                    layoutParams.height = s * 3 / 4;
                    playerView.setLayoutParams(layoutParams);
                    back_lin.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Reached only through runnableUi after extraction, which is why promptDialog is set by the
     * time it is dismissed here.
     */
    private void play() {
        promptDialog.dismiss();
        //设置下载文件保存路径
        DuobeiYunClient.setSavePath(filePath);
        //设置appid
        player.init("YOUR_DUOBEIYUN_APP_ID");
        //设置房间id以及播放房间信息
        player.setCallback(roomId, this);
        //设置滚动条
        player.setSeekBar(mSeekBar);
        //开始播放
        player.play();
        initView();
    }

    /**
     * Does the extraction and the play setup in one step on the calling thread; like play, it
     * depends on promptDialog having been created.
     */
    private boolean unzip() {
        ZipUtil.unzipFile(filePath + "/" + roomId + ".zip", filePath);
        promptDialog.dismiss();
        //设置下载文件保存路径
        DuobeiYunClient.setSavePath(filePath);
        //设置appid
        player.init("YOUR_DUOBEIYUN_APP_ID");
        //设置房间id以及播放房间信息
        player.setCallback(roomId, this);
        //设置滚动条
        player.setSeekBar(mSeekBar);
        //开始播放
        player.play();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class finishes its teardown.
        player.destroy();
    }

    /**
     * True when the current configuration is portrait; onCreate uses it to decide whether to apply
     * the 4:3 size.
     */
    public static boolean getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void showvideo(int index) {

    }

    @Override
    public void hidenVideo(int index) {

    }

    @Override
    public void handleContentList(final List<ChatBean> chatBeanList, boolean isRefresh) {
        // Null or empty batches are ignored; others are added to the adapter on the UI thread.
        if (null != chatBeanList && chatBeanList.size() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dbPlayBackAdapter.addRes(chatBeanList);
                }
            });
        }
    }

    @Override
    public void handleContent(final ChatBean chatBean) {
        // A single message takes the same UI-thread route as a batch; null is ignored.
        if (chatBean != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dbPlayBackAdapter.addRes(chatBean);
                }
            });
        }
    }

    @Override
    public void handleErrorMessage(Exception e) {
    }

    @Override
    public void loadStart() {
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void playFinish() {
    }

    @Override
    public void statusCode(int i) {
    }

    @Override
    public void exit() {
    }

    @Override
    public void currentTime(final String time, int i) {
        // Shows the time string in shijian on the UI thread; the int argument is not used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shijian.setText(time);
            }
        });
    }

    @Override
    public void initPPT(String pptName, String pdfPath, String pptPath) {
    }
}
