/*
 * Drives both offline playback screens through Robolectric against a temporary recording folder,
 * and reads the OfflinePlaybackPlayer held by the player view to see what each screen asked of it.
 * start passes the roomId, filePath and title extras, and every test loops over SCREENS, so both
 * activities must behave alike. The first test covers an already unpacked ROOM folder that plays
 * at once. The second covers the speed, pause, full-screen and back-key controls. The third covers
 * a ROOM.zip that is unpacked behind a progress dialog before playback, including a screen
 * destroyed while the unpack is still running.
 */
package com.apps.chuangapp.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.TestSupport;
import com.duobeiyun.bean.ChatBean;
import com.duobeiyun.widget.OfflinePlaybackPlayer;
import com.duobeiyun.widget.OfflinePlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Both offline playback screens, DbPlayBackActivity and DbPlayBack2Activity. */
@RunWith(RobolectricTestRunner.class)
public class DbPlayBackActivityTest {
    /**
     * Every test repeats its checks on both activities, driving them only through BaseActivity
     * members and view ids the two layouts share.
     */
    private static final List<Class<? extends BaseActivity>> SCREENS =
            Arrays.asList(DbPlayBackActivity.class, DbPlayBack2Activity.class);

    /**
     * A fresh folder is made per test method. The first two tests reuse its root for both screens,
     * while the zip test takes a new subfolder per screen so that one screen's unpacked ROOM
     * cannot satisfy the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BaseActivity start(Class<? extends BaseActivity> c, File dir) {
        // filePath gets a trailing slash, and the zip test later reads dir/ROOM/video.dat, so the
        // screen must resolve the recording as filePath followed by roomId.
        Intent i = new Intent().putExtra("roomId", "ROOM").putExtra("filePath", dir + "/").putExtra("title", "回放");
        // setup runs create, start, resume and visible, so by the time this returns the screen has
        // already chosen between playing and unpacking.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static OfflinePlaybackPlayer player(BaseActivity a) {
        // Reads the public player field of the view with id player rather than any field of the
        // screen, so both activities are inspected the same way.
        return ((OfflinePlayerView) a.findViewById(R.id.player)).player;
    }

    private static String text(BaseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unpackedRecordingPlaysAtOnce_showsChatAndTime() {
        // An existing ROOM folder makes the recording count as unpacked, so playback must already
        // be running once setup returns.
        new File(tmp.getRoot(), "ROOM").mkdir();
        for (Class<? extends BaseActivity> c : SCREENS) {
            BaseActivity a = start(c, tmp.getRoot());
            OfflinePlaybackPlayer p = player(a);
            assertTrue(p.playing);
            assertEquals("ROOM", p.roomId);
            assertSame(a.findViewById(R.id.mSeekBar), p.seekBar);
            assertEquals("回放", text(a, R.id.title));
            // The player view height is set to three quarters of the display width; for example, a
            // 320 px wide display gives 240.
            assertEquals(a.getResources().getDisplayMetrics().widthPixels * 3 / 4,
                    a.findViewById(R.id.player).getLayoutParams().height);
            // Calls back into the screen as the player would: two chat lines as a list, then one
            // single line. The adapter must append them in arrival order, so the single line ends
            // up at index 2.
            p.callback.handleContentList(Arrays.asList(new ChatBean("老师", "上课"), new ChatBean("小明", "好")), false);
            p.callback.handleContent(new ChatBean("小红", "到"));
            ListView list = (ListView) a.findViewById(R.id.listView);
            assertEquals(3, list.getAdapter().getCount());
            View row = list.getAdapter().getView(2, null, list);
            assertEquals("小红", ((TextView) row.findViewById(R.id.chat_name)).getText().toString());
            assertEquals("到", ((TextView) row.findViewById(R.id.chat_content)).getText().toString());
            // The time string is shown exactly as given; the numeric second argument is not
            // checked here.
            p.callback.currentTime("00:05", 5);
            assertEquals("00:05", text(a, R.id.shijian));
        }
    }

    @Test
    public void speedCycles_zantingToggles_fullScreenAndBack() {
        new File(tmp.getRoot(), "ROOM").mkdir();
        for (Class<? extends BaseActivity> c : SCREENS) {
            BaseActivity a = start(c, tmp.getRoot());
            OfflinePlaybackPlayer p = player(a);
            // Each click on beisu moves to the next speed and wraps after 2.0 back to 1, with the
            // label and the player speed changing together.
            for (String s : new String[]{"1.2", "1.5", "1.8", "2.0", "1"}) {
                a.findViewById(R.id.beisu).performClick();
                assertEquals(s, text(a, R.id.beisu));
                assertEquals(Float.parseFloat(s), p.speed, 0);
            }
            // beisu2 shares the same cycle, so starting from 1 one click gives 1.2.
            a.findViewById(R.id.beisu2).performClick();
            assertEquals(1.2f, p.speed, 0);
            // Each click on zanting toggles pause, and its label shows the action the next click
            // will take.
            a.findViewById(R.id.zanting).performClick();
            assertEquals("播放", text(a, R.id.zanting));
            assertFalse(p.playing);
            a.findViewById(R.id.zanting).performClick();
            assertEquals("暂停", text(a, R.id.zanting));
            assertTrue(p.playing);

            View list = a.findViewById(R.id.listView), back = a.findViewById(R.id.back_lin);
            a.quanping.performClick();
            assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
            assertEquals(View.GONE, list.getVisibility() | a.toolbar.getVisibility());
            assertEquals(View.VISIBLE, back.getVisibility());
            back.performClick();
            assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
            // VISIBLE is 0, so the OR is 0 only when the list, the toolbar and quanping are all
            // visible again.
            assertEquals(View.VISIBLE, list.getVisibility() | a.toolbar.getVisibility() | a.quanping.getVisibility());
            assertEquals(View.GONE, back.getVisibility());

            a.quanping.performClick();
            // Robolectric does not rotate on setRequestedOrientation, so the configuration
            // orientation is set by hand. In landscape, back must leave full screen and return
            // true without finishing the screen.
            a.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
            assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, null));
            assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
            assertEquals(View.VISIBLE, list.getVisibility() | a.toolbar.getVisibility());
            assertFalse(a.isFinishing());
            // In portrait, the back key goes on to finish the screen.
            a.getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
            a.onKeyUp(KeyEvent.KEYCODE_BACK, null);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void missingRecordingIsUnzippedBehindDialog_thenPlays() throws Exception {
        for (Class<? extends BaseActivity> c : SCREENS) {
            File dir = tmp.newFolder();
            // A zip holding only the entry ROOM/video.dat with the single byte 7, and no ROOM
            // folder beside it, forces the unpack path.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "ROOM.zip")))) {
                zip.putNextEntry(new ZipEntry("ROOM/video.dat"));
                zip.write(7);
            }
            BaseActivity a = start(c, dir);
            OfflinePlaybackPlayer p = player(a);
            // Unpacking runs off the main thread, so the test polls until the player starts.
            TestSupport.await(() -> p.playing);
            // Proves the entry was extracted under filePath with its content intact.
            assertEquals(7, java.nio.file.Files.readAllBytes(new File(dir, "ROOM/video.dat").toPath())[0]);
            assertEquals("ROOM", p.roomId);
            // By the time playback has begun, the progress dialog has already been dismissed.
            ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("视频解压中,请勿关闭....", shadowOf(d).getMessage().toString());
            assertFalse(d.isShowing());

            // Removing the unpacked folder makes the next screen start unpacking again.
            new File(dir, "ROOM/video.dat").delete();
            new File(dir, "ROOM").delete();
            // Only create is run, and the screen is destroyed about 300 ms later while the unpack
            // may still be running. After the main looper drains, the player of the destroyed
            // screen must not have started.
            ActivityController<? extends BaseActivity> left = Robolectric.buildActivity(c, a.getIntent()).create();
            Thread.sleep(300);
            left.destroy();
            shadowOf(getMainLooper()).idle();
            assertFalse(player(left.get()).playing);
        }
    }
}
