/*
 * Builds DbHuifangActivity from intent extras and checks that its player got a signed URL, the
 * room id and the activity's seek bar, then follows the player through pause and release across
 * the lifecycle. A second start with open_url expects that URL to reach the player unchanged.
 */
package com.apps.chuangapp.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.duobeiyun.player.PlaybackPlayer;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DbHuifangActivityTest {

    @Test
    public void signedUrlPlays_pausedAndReleased_openUrlAsGiven() throws Exception {
        Intent i = new Intent().putExtra("appKey", "k").putExtra("nickname", "n").putExtra("partner", "p")
                .putExtra("roomId", "r").putExtra("uid", "u").putExtra("title", "第一课");
        ActivityController<DbHuifangActivity> c = Robolectric.buildActivity(DbHuifangActivity.class, i).setup();
        DbHuifangActivity a = c.get();
        // The player's url, roomId, seekBar, playing and released are read as fields, so its type
        // must expose them.
        PlaybackPlayer p = a.playbackPlayerView.player;
        // Parameters are in alphabetical order with userRole fixed at 2, and the activity's own
        // timestamp is used, so the test needs no control over the clock.
        String q = "nickname=n&partner=p&roomId=r&timestamp=" + a.timestamp + "&uid=u&userRole=2";
        // The sign is the MD5 of the query followed by the appKey, as 32 lowercase hex digits;
        // %032x keeps the leading zeros that BigInteger would drop.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((q + "k").getBytes("UTF-8"));
        assertEquals("https://api.duobeiyun.com/api/v3/room/enter?" + q + "&sign="
                + String.format("%032x", new BigInteger(1, md5)), p.url);
        assertEquals("r", p.roomId);
        assertSame(a.mSeekBar, p.seekBar);
        assertTrue(p.playing);
        assertEquals("第一课", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // Pausing must stop playback, and stopping then destroying must release the player.
        c.pause();
        assertFalse(p.playing);
        c.stop().destroy();
        assertTrue(p.released);

        // Reuses the same intent with open_url added: the extras for the signed URL are still
        // there but must not change the result.
        i.putExtra("open_url", "http://127.0.0.1/room");
        a = Robolectric.buildActivity(DbHuifangActivity.class, i).setup().get();
        assertEquals("http://127.0.0.1/room", a.playbackPlayerView.player.url);
    }
}
