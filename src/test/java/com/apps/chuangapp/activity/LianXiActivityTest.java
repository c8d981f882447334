/*
 * Tests LianXiActivity against a MockWebServer whose dispatcher returns show for paths ending in
 * show and a one-entry type list for any other path. start points Constant.BASE_URL at the server
 * and opens the screen with category 7. It then checks that the first request carries categoryId=7
 * with an empty type, and waits until the counts are filled. The tests check the counts and rows,
 * that a row opens ExamActivity, that picking a type from the popup reloads with its key, and that
 * a reply without a category list still shows the totals.
 */
package com.apps.chuangapp.activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.ui.ExamActivity;
import com.apps.chuangapp.util.Constant;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LianXiActivityTest {
    @Rule public final MockWebServer server = new MockWebServer();
    /**
     * Sent exactly as written, so the screen's parser must accept unquoted keys and single-quoted
     * strings. Tests may reassign it before start or mid-test, and the dispatcher reads it per
     * request.
     */
    private String show = "{success:1,do_questions_count:5,questions_count:100,my_rank:3,do_sum:20,lmname:'L',"
            + "child_question_category:[{id:11,name:'A'},{id:12,name:'B'}]}";

    @After public void reset() {
        Constant.BASE_URL = "http://api.quizapp.example/";
    }

    private LianXiActivity start() throws Exception {
        Constant.BASE_URL = server.url("/").toString();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                return new MockResponse().setBody(r.getPath().endsWith("show") ? show
                        : "{success:1,data:[{key:'choice',name:'多选题'}]}");
            }
        });
        LianXiActivity a = Robolectric.buildActivity(LianXiActivity.class,
                new Intent().putExtra("id", "7").putExtra("title", "语文")).setup().get();
        String body = server.takeRequest(10, SECONDS).getBody().readUtf8();
        // type=& shows that type is sent empty and is not the last field.
        assertTrue(body.contains("categoryId=7") && body.contains("type=&"));
        TestSupport.await(() -> a.paihangNumRight.length() > 0);
        return a;
    }

    @Test public void countsAndRows_rowOpensExam() throws Exception {
        LianXiActivity a = start();
        assertEquals("语文", a.getTitle());
        assertTrue(a.quanbu.isShown());
        // The done count with its total, then the rank with its participant total. The right-hand
        // labels carry the slash and suffix.
        assertEquals("5/100题 3/20人", "" + a.yiwanchengNum.getText() + a.yiwanchengNumRight.getText() + " "
                + a.paihangNum.getText() + a.paihangNumRight.getText());
        assertEquals(2, a.listView.getCount());
        // Each row view of the adapter is itself a TextView.
        assertEquals("B", ((TextView) a.listView.getAdapter().getView(1, null, null)).getText().toString());
        // Clicking position 1 opens ExamActivity for category 12, with an empty keys extra, the
        // reply's lmname, and keycur 0.
        a.listView.performItemClick(null, 1, 0);
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("12  L 0", exam.getStringExtra("id") + " " + exam.getStringExtra("keys") + " "
                + exam.getStringExtra("lmname") + " " + exam.getIntExtra("keycur", -1));
    }

    @Test public void typeFromPopupReloadsWithItsKey() throws Exception {
        LianXiActivity a = start();
        ViewGroup[] menu = new ViewGroup[1];
        // The popup only fills once the type list has arrived, so the click is repeated until the
        // menu holds the all entry plus the one type.
        TestSupport.await(() -> {
            a.quanbu.performClick();
            menu[0] = (ViewGroup) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
            return menu[0].getChildCount() == 2;
        });
        assertEquals("全部", ((TextView) menu[0].getChildAt(0)).getText().toString());
        // The only 5 in show is do_questions_count, so the reload should report 9 with category A
        // removed.
        show = show.replace("5", "9").replace("{id:11,name:'A'},", "");
        menu[0].getChildAt(1).performClick();
        assertEquals("多选题", a.quanbu.getText().toString());
        // One request is skipped before the reload, whose body must carry type=choice.
        server.takeRequest(10, SECONDS);
        assertTrue(server.takeRequest(10, SECONDS).getBody().readUtf8().contains("type=choice"));
        TestSupport.await(() -> a.yiwanchengNum.getText().toString().equals("9"));
        assertEquals(1, a.listView.getCount());
    }

    @Test public void replyWithoutListStillShowsCounts() throws Exception {
        // do_questions_count and my_rank are absent, and child_question_category is an empty
        // string rather than a list, so the numbers stay blank while the suffixes remain.
        show = "{success:1,questions_count:100,do_sum:20,child_question_category:''}";
        LianXiActivity a = start();
        assertEquals("/100题 /20人", a.yiwanchengNumRight.getText() + " " + a.paihangNumRight.getText());
        assertEquals(0, a.listView.getCount());
    }
}
