/*
 * Plays a room's recording from local files with the offline player and shows its chat messages in
 * a list. onCreate reads roomId, filePath and title. If the unpacked folder is missing, it unzips
 * the archive on a worker thread and posts runnableUi to handler; otherwise it sets up the player
 * at once. Both paths end with initView creating the chat adapter. Chat and time callbacks are
 * moved onto the UI thread. quanping, back_lin and the back key switch between a landscape
 * full-screen layout and a portrait layout with a 4:3 player.
 */
package com.apps.chuangapp.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class DbPlayBack2Activity extends BaseActivity implements OfflinePlaybackMessageCallback, VideoCallback {
    @BindView(R.id.player)
    OfflinePlayerView playerView;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.listView)
    ListView listView;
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
    @BindView(R.id.back_lin)
    LinearLayout back_lin;
    private OfflinePlaybackPlayer player;
    private String roomId;
    private String filePath;
    /**
     * Always one of 1.0, 1.2, 1.5, 1.8 or 2.0, because changespeed assigns only those literals.
     * That is also why its exact float comparisons match.
     */
    private float speed = 1f;
    /**
     * Handed to the adapter in initView as its starting list.
     */
    private List<ChatBean> datalist = new ArrayList<>();
    private DbPlayBackAdapter dbPlayBackAdapter;
    /**
     * Created in onCreate on the UI thread, so runnables posted from the unzip thread run there.
     */
    private Handler handler = null;
    /**
     * Created only on the unzip path, and dismissed by play.
     */
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_db_play_back);
        ButterKnife.bind(this);
        // In portrait the player gets the full screen width and a 4:3 height; for example, 1080
        // wide gives 1080 * 3 / 4 = 810.
        if (getOrientation(DbPlayBack2Activity.this)) {
            ViewGroup.LayoutParams mVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            int screenWidth = CommonUtils.getScreenWidth(DbPlayBack2Activity.this);//宽
            mVideoLayoutParams.width = screenWidth;
            mVideoLayoutParams.height = screenWidth * 3/4;
            playerView.setLayoutParams(mVideoLayoutParams);
        }
        player = new OfflinePlaybackPlayer(getApplicationContext(), playerView);
        // quanping is shown here and is hidden again only while the landscape layout is active.
        quanping.setVisibility(View.VISIBLE);
        handler = new Handler();

        Bundle bundle = getIntent().getExtras();
        roomId = bundle.getString("roomId");
        filePath = bundle.getString("filePath");
        String title = bundle.getString("title");
        StatusBarUtils.StatusBarLightMode(this);
        setTitle(title);


        quanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full screen forces landscape, hides the button, chat list and toolbar, shows
                // back_lin, and lets the player view wrap its content instead of the 4:3 size.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                quanping.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                back_lin.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams mVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                playerView.setLayoutParams(mVideoLayoutParams);
            }
        });

        beisu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changespeed();
            }
        });
        beisu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changespeed();
            }
        });
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the portrait layout with the same steps that onKeyUp runs for the back
                // key in landscape, so a change to one should be mirrored in the other.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                quanping.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams mVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                int screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());//宽
                mVideoLayoutParams.width = screenWidth;
                mVideoLayoutParams.height = screenWidth *3/4;
                playerView.setLayoutParams(mVideoLayoutParams);
                back_lin.setVisibility(View.GONE);
            }
        });

        zanting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current label decides the action. While it shows the pause text, a tap
                // pauses and swaps to the play text; any other text plays and swaps back.
                TextView t = (TextView) view;
                String s = t.getText().toString();
                if ("暂停".equals(s)) {
                    player.pause();
                    t.setText("播放");
                } else {
                    player.play();
                    t.setText("暂停");
                }
            }
        });

        // If this folder exists, the archive is treated as already unpacked.
        File mWorkFile = new File(filePath + roomId);
        if (!mWorkFile.exists()) {
            // unpack the recording in the background, then start playback on the UI thread
            promptDialog = new PromptDialog(this);
            promptDialog.showLoading("视频解压中,请勿关闭....");
            // Unzipping runs off the UI thread so the loading dialog stays responsive. When it
            // returns, the player is set up through runnableUi on the handler's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ZipUtil.unzipFile(filePath + "/" + roomId + ".zip", filePath);
                    handler.post(runnableUi);
                }
            }).start();
        } else {
            // When the folder is already unpacked, setup matches play but skips the dialog, which
            // is never created on this branch.
            DuobeiYunClient.setSavePath(filePath);
            player.init("YOUR_OFFLINE_KEY");
            player.setCallback(roomId, DbPlayBack2Activity.this);
            player.setSeekBar(mSeekBar);
            player.play();
            initView();
        }
    }


    /**
     * Each call moves to the next rate in the cycle 1.0, 1.2, 1.5, 1.8, 2.0 and back to 1.0,
     * updates beisu and passes the new rate to the player. From 1.8 a tap gives 2.0, and from 2.0
     * it gives 1.0.
     */
    public void changespeed() {
        if (speed == 1.0f) {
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

    private void initView() {
        // Binds datalist to the chat ListView through a new DbPlayBackAdapter. Both setup paths
        // call this at their end.
        dbPlayBackAdapter = new DbPlayBackAdapter(getApplicationContext(),datalist);
        listView.setAdapter(dbPlayBackAdapter);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back in portrait closes the activity; in landscape it only returns to the portrait
        // layout. Returning true in either case keeps the key from the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    quanping.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams mVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());//宽
                    mVideoLayoutParams.width = screenWidth;
                    mVideoLayoutParams.height = screenWidth *3/4;
                    playerView.setLayoutParams(mVideoLayoutParams);
                    back_lin.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }

    }

    /**
     * Runs on the UI thread after unzipping. It closes the loading dialog, points the library's
     * save path at filePath, initialises the player, registers this activity as the callback for
     * roomId, attaches the seek bar, starts playback and builds the chat list.
     */
    private void play() {
        promptDialog.dismiss();
        DuobeiYunClient.setSavePath(filePath);
        player.init("YOUR_OFFLINE_KEY");
        player.setCallback(roomId, DbPlayBack2Activity.this);
        player.setSeekBar(mSeekBar);
        player.play();
        initView();
    }

    private boolean unzip(){
        ZipUtil.unzipFile(filePath + "/" + roomId + ".zip", filePath);
        promptDialog.dismiss();
        DuobeiYunClient.setSavePath(filePath);
        player.init("YOUR_OFFLINE_KEY");
        player.setCallback(roomId, DbPlayBack2Activity.this);
        player.setSeekBar(mSeekBar);
        player.play();
        return true;
    }

    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Skips setup if the activity was destroyed while the archive was being unpacked, so
            // the player is not started for a closed screen.
            if (!isDestroyed()) play();
        }
    };


    @Override
    public void handleContentList(List <ChatBean> list, boolean b) {
        // Player callbacks may arrive off the UI thread, so adapter updates are posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dbPlayBackAdapter.addRes(list);
            }
        });

    }

    @Override
    public void handleContent(ChatBean chatBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dbPlayBackAdapter.addRes(chatBean);
            }
        });
    }

    /**
     * Error, load, status, exit, slide and video-visibility callbacks are ignored; only chat and
     * time events reach the screen.
     */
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

    /**
     * Shows the player's time string in shijian; the integer argument is not used.
     */
    @Override
    public void currentTime(String s, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shijian.setText(s);
            }
        });
    }

    @Override
    public void initPPT(String path,String pageNumber,String slideId) {

    }

    @Override
    protected void onDestroy() {
        // Destroys the offline player created in onCreate, after the superclass teardown.
        super.onDestroy();
        player.destroy();
    }

    /**
     * True only for portrait; landscape and undefined orientations give false.
     */
    public static boolean getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void showvideo(int id) {

    }

    @Override
    public void hidenVideo(int id) {

    }


}
