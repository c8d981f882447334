/*
 * Drives the course list fragment inside MainActivity against the canned replies of StartRule:
 * category names fill three drop-down menus, and each filter, load-more pull, refresh pull and
 * exam switch sends a course/explore request whose parameters are checked. Replies are put in
 * api.replies per path before the action that requests them, and rows(n) waits until the list
 * shows that many rows.
 */
package com.apps.chuangapp.fragment;

import static android.os.Looper.getMainLooper;
import static com.apps.chuangapp.StartRule.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.chuangapp.MainActivity;
import com.apps.chuangapp.R;
import com.apps.chuangapp.StartRule;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.activity.*;
import com.apps.chuangapp.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {
    private static final String EXPLORE = "course/explore";
    /**
     * PAGE holds two rows and ONE a single row, so the row count shows whether a reply replaced
     * the list or was appended.
     */
    private static final String PAGE = "{data:[{id:'1',title:'A',type:'1'},{id:'2',title:'B',type:'1'}]}";
    private static final String ONE = "{data:[{id:'3',title:'C',type:'2'}]}";
    @Rule
    public final StartRule api = new StartRule();
    private LessonFragment lessons;

    /**
     * Stores one preference before MainActivity is built; the category reply lists 2 leibie, 1
     * zgzxueke, 2 zpxueke and 1 xueduan entries, which give the menu sizes checked below.
     */
    private void start(String key, Object value) throws Exception {
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), key, value);
        api.replies.put("course/category", "{success:1,info:{leibie:{'':'全部','1':'直播课'},zgzxueke:{'1':'综合'},"
                + "zpxueke:{'3':'语文','4':'数学'},xueduan:{'1':'小学'}}}");
        api.replies.put(EXPLORE, PAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        lessons = (LessonFragment) main.getSupportFragmentManager().getFragments().get(1);
        rows(2);
    }

    private void rows(int count) throws Exception {
        TestSupport.await(() -> lessons.listView != null && lessons.listView.getCount() == count);
    }

    /**
     * Taps tab number tab in the menu's first child, the tab bar, and returns the list for that
     * tab from the menu's content panel.
     */
    private ListView menu(int tab) {
        ((ViewGroup) lessons.dropDownMenu.getChildAt(0)).getChildAt(tab).performClick();
        return (ListView) ((ViewGroup) ((ViewGroup) lessons.dropDownMenu.getChildAt(1)).getChildAt(1)).getChildAt(tab);
    }

    @Test
    public void filtersPagingAndTabs_loggedOutTapLogsIn() throws Exception {
        start("yijiName", "教师资格证");
        // With yijiName set to 教师资格证 the first request has categoryId 1, page 1 and an empty
        // zxueke; params joins the values of the latest request with |.
        assertEquals("1|1|", api.params(EXPLORE, "categoryId", "page", "zxueke"));
        assertEquals("2 1 1", menu(0).getAdapter().getCount() + " " + menu(1).getAdapter().getCount()
                + " " + menu(2).getAdapter().getCount());

        ListView leibie = menu(0);
        api.replies.put(EXPLORE, ONE);
        leibie.performItemClick(null, 1, 1);
        rows(1);
        assertEquals("1|1", api.params(EXPLORE, "leibie", "page"));

        api.replies.put(EXPLORE, PAGE);
        // A negative pull asks for page 2 with the leibie filter kept, and its two rows are added
        // to the one already shown, giving 3.
        StartRule.pull(lessons.refreshLayout, -400);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        rows(3);
        assertEquals("1|2", api.params(EXPLORE, "leibie", "page"));
        api.replies.put(EXPLORE, ONE);
        menu(1).performItemClick(null, 0, 0);
        rows(1);

        api.replies.put(EXPLORE, PAGE);
        lessons.jiaoshizhaipin.performClick();
        rows(2);
        // Switching to recruitment sends categoryId 2 from page 1 with xueke and leibie empty and
        // zxueke reported as null; menu 1 now lists the two zpxueke entries.
        assertEquals("2|1|||null", api.params(EXPLORE, "categoryId", "page", "xueke", "leibie", "zxueke"));
        assertEquals(2, menu(1).getCount());
        // A switch drops the old filters for later requests too.
        api.replies.put(EXPLORE, ONE);
        StartRule.pull(lessons.refreshLayout, 400);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        rows(1);
        assertEquals("2||", api.params(EXPLORE, "categoryId", "xueke", "leibie"));

        lessons.listView.performItemClick(null, 0, 0);
        // Nothing about login is stored in this test, so the row tap goes to LoginActivity.
        started(LoginActivity.class);
    }

    @Test
    public void loggedInTapOpensCourse() throws Exception {
        // With is_login stored as false, the row tap below opens the course instead of login.
        start("is_login", false);
        // No stored exam name: recruitment courses and subjects.
        assertEquals("2 2", api.params(EXPLORE, "categoryId") + " " + menu(1).getCount());
        // Row 1 of PAGE is id 2, title B, type 1, read back as 2B1.
        lessons.listView.performItemClick(null, 1, 1);
        Intent course = started(LessonDetailActivity.class);
        assertEquals("2B1", course.getStringExtra("id") + course.getStringExtra("title") + course.getStringExtra("type"));
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, course).setup().get();
        assertEquals("B", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        lessons.wodekecheng.performClick();
        started(MyLessonActivity.class);
    }

    @Test
    public void categoryFailsIsEmptyOrLate_emptyList() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        api.replies.put("course/category", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        replies(1);
        start("is_login", true);
        api.replies.put(EXPLORE, "");
        lessons.jiaoshizhaipin.performClick();
        replies(4);
        // This activity is destroyed before its replies arrive; replies(5) waits for that late
        // reply to be logged as well.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        replies(5);
    }

    /** Waits for the count of category and list replies handled. */
    private void replies(int count) throws Exception {
        TestSupport.await(() -> ShadowLog.getLogsForTag("main").stream()
                .filter(l -> l.msg.contains("......") || l.msg.startsWith(":::::")).count() >= count);
    }
}
