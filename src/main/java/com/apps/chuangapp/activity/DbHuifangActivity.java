/*
 * Plays back a room through the PlaybackPlayer library in a player view with a seek bar. onCreate
 * either takes a ready-made URL from the open_url extra or builds a signed room-entry URL with
 * generateUrl, and initPlayer then gives that URL and the room id to the player and starts
 * playback. The screen stays on while the activity is in front, onPause pauses playback and
 * onDestroy releases the player. The player's message callbacks all land in empty methods.
 */
package com.apps.chuangapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.chuangapp.R;
import com.duobeiyun.bean.ChatBean;
import com.duobeiyun.callback.PlaybackMessageCallback;
import com.duobeiyun.player.PlaybackPlayer;
import com.duobeiyun.util.EncryptUtils;
import com.duobeiyun.widget.PlaybackPlayerView;

import java.util.ArrayList;

public class DbHuifangActivity extends BaseActivity implements PlaybackMessageCallback{
    @BindView(R.id.playbackPlayer)
    PlaybackPlayerView playbackPlayerView;

    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;

    /**
     * Taken once when the activity object is created, so every URL this instance builds carries
     * the same timestamp.
     */
    String timestamp = String.valueOf(System.currentTimeMillis());

    private PlaybackPlayer playbackPlayer;

    private String roomId,title;
    String sign, partner,url,appKey,uid;
    private String nickname;
    String userRole = "2";
    String baseUrl = "https://api.duobeiyun.com/api/v3/room/enter?";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_db_huifang);
        ButterKnife.bind(this);

        Intent intent=getIntent();
        Bundle bundle = getIntent().getExtras();
        // These bundle values stand only when open_url is set; the else branch below reads the
        // same extras again and overwrites roomId and nickname.
        roomId = bundle.getString("roomId");
        nickname = bundle.getString("nickname");
        setTitle(""+ bundle.getString("title"));

        if (intent!=null) {
            String purl=intent.getStringExtra("open_url");
            if (purl!=null) {
                url=purl;
            }else {
                // Each missing extra becomes an empty string, or a fixed default for the title, so
                // every value generateUrl encodes is non-null.
                appKey=intent.getStringExtra("appKey")!=null?intent.getStringExtra("appKey"):"";
                nickname=intent.getStringExtra("nickname")!=null?intent.getStringExtra("nickname"):"";
                partner=intent.getStringExtra("partner")!=null? intent.getStringExtra("partner"):"";
                roomId=intent.getStringExtra("roomId")!=null?intent.getStringExtra("roomId"):"";
                uid=intent.getStringExtra("uid")!=null?intent.getStringExtra("uid"):"";
                title=intent.getStringExtra("title")!=null?intent.getStringExtra("title"):"在线回放";
                generateUrl();
            }
        } else {
            url="https://www.duobeiyun.com";
        }
        initPlayer();

    }



    public void generateUrl(){
        // For nickname "a b", partner "p", roomId "r", uid "u" and timestamp "1", the builder
        // holds nickname=a%20b&partner=p&roomId=r&timestamp=1&uid=u&userRole=2, and the signed
        // text is that string with "a b" restored, followed by appKey.
        StringBuffer sb = new StringBuffer();
        // Parameters are appended in a fixed alphabetical order, each value URL-encoded. The
        // signature covers the decoded text, that is the values as the server receives them, so
        // any change to the order must be made in both places.
        sb.append("nickname=").append(Uri.encode(nickname)).append("&")
                .append("partner=").append(Uri.encode(partner)).append("&")
                .append("roomId=").append(Uri.encode(roomId)).append("&")
                .append("timestamp=").append(timestamp).append("&")
                .append("uid=").append(Uri.encode(uid)).append("&")
                .append("userRole=").append(userRole);

        // the sign is the MD5 of the decoded query string followed by the app key
        String pMD5Str = Uri.decode(sb.toString())+appKey;

        sign = EncryptUtils.MD5(pMD5Str);
        // Appending to sb itself makes the final URL baseUrl, then the encoded query, then &sign=
        // and the hash.
        url = baseUrl+sb.append("&").append("sign=").append(sign).toString();

    }
    public void initPlayer(){
        try {
            playbackPlayer = new PlaybackPlayer(getApplicationContext(),playbackPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This activity is registered as the message callback, and the one seek bar serves as both
        // the normal and the landscape seek bar. startPlayback runs last, after the URL, room id
        // and views are set.
        playbackPlayer.authInit("YOUR_PARTNER_ID","YOUR_APP_KEY");
        playbackPlayer.setVideoView(null,null);
        playbackPlayer.initPlayInfoByAuthInfo(url,roomId,1,this);
        playbackPlayer.setSeekBar(mSeekBar);
        playbackPlayer.setLanSeekBar(mSeekBar);
        playbackPlayer.startPlayback();



    }

    @Override
    protected void onStart() {
        super.onStart();
        if (playbackPlayer != null) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        // The keep-screen-on flag is cleared here and re-added in onResume, so the screen can
        // sleep while the activity is in the background.
        if (playbackPlayer != null) {
            playbackPlayer.pause();
        }
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playbackPlayer != null) {
            playbackPlayer.release();
        }
    }

    /**
     * The player reports load, chat, connection, status, time and finish events through these
     * PlaybackMessageCallback methods; each body is empty, so none of them changes the screen.
     */
    @Override
    public void loadStart() {

    }

    @Override
    public void handleContent(ChatBean chatBean) {

    }

    @Override
    public void handleContent(ArrayList<ChatBean> arrayList) {

    }


    @Override
    public void networkNotConnected() {

    }

    @Override
    public void handleClearChat() {

    }

    @Override
    public void statusCode(int i, String s) {

    }

    @Override
    public void kickoff() {

    }

    @Override
    public void pptMessage(int i, int i1) {

    }

    @Override
    public void connected() {

    }

    @Override
    public void connectFail(String errormsg) {

    }

    @Override
    public void getTotalTime(String totaltime) {

    }

    @Override
    public void currentTime(String currenttime) {

    }

    @Override
    public void playPuase(boolean play) {

    }

    @Override
    public void playFinish() {

    }
}
