/*
 * Exercises LessonDetailActivity against a MockWebServer whose dispatcher answers /course/info
 * with info, /course/buy with buy and every other path with other. Each body is written with
 * single quotes that are swapped for double quotes before sending. start builds a course reply
 * from a type and a four-character flag string, opens the screen, then checks the first request
 * and waits for the title. The tests cover how the course is shown, tab colours, the buy button
 * choosing its state, lesson taps opening rooms or toasts, sharing, and taps that start nothing
 * before a course loads or after failed or empty replies.
 */
package com.apps.chuangapp.activity;

import static android.os.Looper.getMainLooper;
import static com.apps.chuangapp.TestSupport.await;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.util.Constant;

import java.net.URLDecoder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailActivityTest {
    /**
     * Block names in the order start reads the flag string; each name also becomes that block's
     * button text.
     */
    private static final String[] N = {"yimai", "tingshou", "baoman", "mianfei"};
    /**
     * Text colours of the selected and unselected tabs.
     */
    private static final int GREEN = 0xFF37C000, GREY = 0xFF999999;
    private final MockWebServer server = new MockWebServer();
    private String info;
    /**
     * These fields are read on every request, so reassigning buy or other mid-test changes only
     * the replies that follow.
     */
    private String buy = "{'success':1}", other = buy;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String p = r.getPath();
                // Single quotes let the JSON be written inline in Java strings; swapping them
                // makes it valid JSON. An empty body stays empty.
                return new MockResponse().setBody((p.equals("/course/info") ? info : p.equals("/course/buy") ? buy : other).replace('\'', '"'));
            }
        });
        server.start();
        Constant.BASE_URL = server.url("/").toString();
        // The uid extra of an opened room is expected to be this value.
        Constant.uid = "u";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Constant.BASE_URL = "http://api.quizapp.example/";
        // The Constant fields are static, so they are reset to keep other test classes off this
        // server.
        Constant.uid = "";
    }

    /** ifs: the flags of yimai, tingshou, baoman, mianfei; '-' leaves that block out. */
    private LessonDetailActivity start(String type, String ifs) throws Exception {
        // Lesson 1 is free with times and room r1. Lesson 2 is a paid lesson with room r2. Lesson
        // 3 is free, has no room, and has a tbutton value other than on. The shixue block enables
        // one trial lesson.
        StringBuilder s = new StringBuilder("{'success':1,'data':{'course':{'id':'7','title':'T','type':'" + type
                + "','price':'99','studentNum':'12','maxStudentNum':'30','new_startTime':'S','new_endTime':'E','new_endShopTime':'X',"
                + "'about':'A','question':'Q','largePicture':'','share_icon':'SI','share_desc':'SD','share':{'url':'U','title':'ST','image':''}},"
                + "'lesson':[{'id':'1','title':'L1','new_startTime':'a','new_endTime':'b','roomId':'r1','type':'vod','free_view':'1','tbutton':'on'},"
                + "{'id':'2','title':'L2','roomId':'r2','type':'live','free_view':'0','tbutton':'on'},"
                + "{'id':'3','title':'L3','type':'vod','free_view':'1','tbutton':'\\u672a\\u5f00\\u8bfe'}]},"
                + "'shixue':{'if':'1','lesson':[{'title':'S1','new_startTime':'c','new_endTime':'d'}]}");
        for (int k = 0; k < 4; k++) {
            // For example, "0001" appends yimai, tingshou and baoman with if 0 and mianfei with if
            // 1, while a '-' leaves that block out entirely.
            if (ifs.charAt(k) != '-') s.append(",'").append(N[k]).append("':{'if':'").append(ifs.charAt(k)).append("','button':'").append(N[k]).append("'}");
        }
        info = s.append('}').toString();
        Intent i = new Intent().putExtra("id", "7").putExtra("title", "T").putExtra("type", type);
        LessonDetailActivity a = Robolectric.buildActivity(LessonDetailActivity.class, i).setup().get();
        // The first request must be the course info, carrying id=7. The regex matches the path and
        // decoded body joined by a space.
        assertTrue(req().matches("/course/info .*id=7.*"));
        // The reply is handled off the main thread, so waiting for lessonTitle to fill ensures the
        // views are set before any assertion.
        await(() -> a.lessonTitle.length() > 0);
        return a;
    }

    private String req() throws Exception {
        RecordedRequest r = server.takeRequest(10, SECONDS);
        // Decoding the form body lets the regexes match non-ASCII values such as the share title.
        return r.getPath() + " " + URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
    }

    private static Intent next(Activity a) throws Exception {
        Intent[] i = new Intent[1];
        // getNextStartedActivity consumes the intent, so the polling lambda stores it in the
        // one-element array for the caller.
        await(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    private static String texts(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) v.findViewById(id)).getText()).append('|');
        }
        return s.toString();
    }

    private static String extras(Intent i, String... keys) {
        // The short class name starts with a dot because the component is inside the app package,
        // and a missing extra is appended as null.
        StringBuilder s = new StringBuilder(i.getComponent().getShortClassName()).append('|');
        for (String k : keys) {
            s.append(i.getStringExtra(k)).append('|');
        }
        return s.toString();
    }

    @Test
    public void paidCourseShowsItself_ordersListsTrialsAndShares() throws Exception {
        LessonDetailActivity a = start("live", "0000");
        View root = a.getWindow().getDecorView();
        // Each text is followed by a bar, in id order. With all flags 0, lijigoumai keeps its
        // default label.
        assertEquals("T|S-E|99|已购|12| 限购30|X 停售|SI|立即购买|", texts(root, R.id.lesson_title, R.id.lesson_time,
                R.id.price, R.id.yigou, R.id.sale_num, R.id.sale_num_tit, R.id.time, R.id.edit_user_info, R.id.lijigoumai));
        // about is loaded as data into webView1 and question into webView3.
        assertEquals("AQ", shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadData().data
                + shadowOf((WebView) a.findViewById(R.id.webView3)).getLastLoadData().data);
        TabWidget tabs = a.tabHost.getTabWidget();
        assertEquals("课程表", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tab 0 starts green; after switching, only tab 1 is green and the others are grey.
        assertEquals(GREEN, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        a.tabHost.setCurrentTab(1);
        for (int t = 0; t < 3; t++) {
            assertEquals(t == 1 ? GREEN : GREY, ((TextView) tabs.getChildAt(t)).getCurrentTextColor());
        }
        ListView lv = a.findViewById(R.id.listView);
        // All three lessons are listed, including the one without a room.
        assertEquals(3, lv.getCount());
        assertEquals("L1|a-b|", texts(lv.getAdapter().getView(0, null, lv), R.id.row_title, R.id.row_times));

        a.lijigoumai.performClick();
        // The order screen gets the course id, price and title. desc is built from studentNum and
        // maxStudentNum, icon is empty, and type is always course.
        assertEquals(".activity.OrderAddActivity|7||99|T|已购12/限购30|X|course|",
                extras(next(a), "id", "icon", "price", "title", "desc", "endShopTime", "type"));

        // shixue with if 1 shows the trial button, and its dialog lists each trial lesson with
        // start and end joined.
        assertEquals(View.VISIBLE, a.shixue.getVisibility());
        a.shixue.performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("S1|c至d|", texts(rv.getChildAt(0), R.id.row_title, R.id.row_times));

        a.shareBtn.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog shows the course's share_icon value as its title and share_desc as its
        // description.
        assertEquals("SI|SD|", texts(share.getWindow().getDecorView(), R.id.share_title, R.id.share_desc));
        share.findViewById(R.id.weixin).performClick();
        // Choosing weixin first posts to /course/share/name. It then starts a chooser wrapping a
        // text intent of the share title and url.
        assertTrue(req().matches("/course/share/name .*mytitle=分享到微信.*"));
        Intent shared = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ST U", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buttonTakesFirstStateThatHolds_boughtListsFreeEnrols() throws Exception {
        // Each string turns one more leading flag to 0, so the button should take the first block
        // whose if is 1: yimai, then tingshou, then baoman, then mianfei.
        String[] ifs = {"1111", "0111", "0011", "0001"};
        LessonDetailActivity[] a = new LessonDetailActivity[4];
        for (int k = 0; k < 4; k++) {
            a[k] = start("live", ifs[k]);
            // The label is that block's button value. The tingshou and baoman states use a
            // 0xFFCCCCCC background and the others GREEN, appended as a signed decimal int.
            assertEquals(N[k] + (k == 1 || k == 2 ? 0xFFCCCCCC : GREEN),
                    a[k].lijigoumai.getText().toString() + ((ColorDrawable) a[k].lijigoumai.getBackground()).getColor());
        }
        a[0].lijigoumai.performClick();
        // A bought course opens MyLessonListActivity with its id, title and type.
        assertEquals(".activity.MyLessonListActivity|7|T|live|", extras(next(a[0]), "id", "title", "type"));

        a[3].lijigoumai.performClick();
        // With only mianfei set, the button posts /course/buy with targetType=course, opens
        // MyLessonActivity and reloads the course info.
        assertTrue(req().matches("/course/buy .*targetType=course.*"));
        assertEquals(".activity.MyLessonActivity|", extras(next(a[3])));
        assertTrue(req().startsWith("/course/info"));
        // When buy fails, its error field appears as a toast.
        buy = "{'success':0,'error':'full'}";
        a[3].lijigoumai.performClick();
        await(() -> "full".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String open(LessonDetailActivity a, int position) throws Exception {
        ((ListView) a.findViewById(R.id.listView)).performItemClick(null, position, position);
        // A lesson that may open posts /my/courseskan with lid equal to its id, which in start's
        // data is position + 1.
        assertTrue(req().matches("/my/courseskan .*lid=" + (position + 1) + ".*"));
        return extras(next(a), "appKey", "nickname", "partner", "roomId", "uid", "title");
    }

    @Test
    public void lessonOpensItsRoomOnlyWhenBoughtOrFreeAndStarted() throws Exception {
        LessonDetailActivity a = start("live", "0000");
        ListView lv = a.findViewById(R.id.listView);
        // Lesson 2 is not free and the course is not bought, so the screen only toasts. Lesson 3's
        // tbutton is not on, so it gets the wait toast instead.
        lv.performItemClick(null, 1, 1);
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        lv.performItemClick(null, 2, 2);
        assertEquals("请等待开课！", ShadowToast.getTextOfLatestToast());
        // The free vod lesson opens DbHuifangActivity with room r1, uid u, its title, and the
        // screen's default app key, nickname and partner.
        assertEquals(".activity.DbHuifangActivity|YOUR_APP_KEY|未知用户|YOUR_PARTNER_ID|r1|u|L1|", open(a, 0));
        // Once bought, lesson 2 opens DBOnlineActivity for a live course and DefPlaybackActivity
        // for a normal one. Without a yimai block, lesson 1 still opens DbHuifangActivity.
        assertTrue(open(start("live", "1000"), 1).startsWith(".activity.DBOnlineActivity|"));
        assertTrue(open(start("normal", "1000"), 1).startsWith(".activity.DefPlaybackActivity|"));
        assertTrue(open(start("live", "-000"), 0).startsWith(".activity.DbHuifangActivity|"));
    }

    @Test
    public void tapsBeforeTheCourseOrAfterAFailedOrEmptyReplyDoNothing() throws Exception {
        // Neither an empty body nor success 0 gives the screen a course, so two rounds of taps
        // with waiting and idling must start no activity.
        for (String body : new String[] {"", "{'success':0}"}) {
            info = body;
            LessonDetailActivity a = Robolectric.buildActivity(LessonDetailActivity.class,
                    new Intent().putExtra("id", "7").putExtra("title", "T")).setup().get();
            for (int k = 0; k < 2; k++) {
                a.lijigoumai.performClick();
                a.shareBtn.performClick();
                a.editUserInfo.performClick();
                Thread.sleep(300);
                shadowOf(getMainLooper()).idle();
            }
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        LessonDetailActivity a = start("live", "0001");
        // With a free course loaded, the buy, share-name and lesson-open requests all get empty
        // bodies from here on.
        buy = other = "";
        a.lijigoumai.performClick();
        a.shareBtn.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        ((ListView) a.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // Only the share chooser is started; the buy and the lesson tap open nothing after an
        // empty reply.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
