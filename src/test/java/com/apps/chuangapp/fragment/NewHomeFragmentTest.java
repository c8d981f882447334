/*
 * Builds MainActivity with canned replies for tiku/home, course/explore and my/daycron and checks
 * that the home fragment fills its banner, notice flipper, popup and lesson list from them. Taps
 * open their screens when is_login is stored as false and login when it is unset; an exam chosen
 * in SubjectMoreActivity is saved and reloads the lessons. Refreshes show no second popup, and a
 * removed fragment ignores the title broadcast.
 */
package com.apps.chuangapp.fragment;

import static android.os.Looper.getMainLooper;
import static com.apps.chuangapp.StartRule.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apps.chuangapp.MainActivity;
import com.apps.chuangapp.R;
import com.apps.chuangapp.StartRule;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.activity.*;
import com.apps.chuangapp.util.BroadCastManager;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {
    @Rule
    public final StartRule api = new StartRule();
    private NewHomeFragment home;

    private void start() throws Exception {
        // Two banners, two notices with the second lacking a URL, and a popup titled pop.
        api.replies.put("tiku/home", "{success:1,banners:['',''],announcements:[{content:'n1',url:'http://h/n1'},"
                + "{content:'n2',url:''}],tanchuang:{ist:'1',title:'pop',url:''}}");
        api.replies.put("course/explore", "{data:[{id:'5',title:'L5',type:'2'}]}");
        api.replies.put("my/daycron", "{success:1,lesson_date:'9-01'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (NewHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        TestSupport.await(() -> home.listView.getCount() == 1);
    }

    @Test
    public void chainFillsHome_loggedInTilesOpenTheirScreens_examChoiceSavesAndReloads() throws Exception {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_login", false);
        start();
        // Without a stored yijiName the header reads 教师招聘 and lessons are requested with
        // categoryId 2.
        assertEquals("教师招聘 2", home.topTitle.getText() + " " + api.params("course/explore", "categoryId"));
        assertEquals(2, home.banner.getChildCount());
        assertEquals("n2", ((TextView) home.flipper.getChildAt(1)).getText().toString());
        assertEquals("pop", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        home.linModel.performClick();
        started(SubjectActivity.class);
        home.linYear.performClick();
        // linYear and linMatch open the same screen, told apart by the flag extra: 2 and 1.
        assertEquals(2, started(ZhenTiNewActivity.class).getIntExtra("flag", 0));
        home.linMatch.performClick();
        assertEquals(1, started(ZhenTiNewActivity.class).getIntExtra("flag", 0));
        home.plan_img.performClick();
        assertEquals("9-01", started(TimeTableActivity.class).getStringExtra("data"));
        home.flipper.getChildAt(0).performClick();
        Intent intent = started(WebViewActivity.class);
        assertEquals("http://h/n1 n1", intent.getStringExtra("url") + " " + intent.getStringExtra("title"));
        home.listView.performItemClick(null, 0, 0);
        intent = started(LessonDetailActivity.class);
        assertEquals("5L52", intent.getStringExtra("id") + intent.getStringExtra("title") + intent.getStringExtra("type"));

        home.top.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sets the static Constant.IS_EDIT_CHANAGE to IndexFragment and
        // starts SubjectMoreActivity, which is then built from that started intent.
        dialog.getCustomView().findViewById(R.id.queding).performClick();
        assertEquals("IndexFragment", Constant.IS_EDIT_CHANAGE);
        // Stage child 2 and subject child 0 are picked here, and the reopened dialog later shows
        // them as 初中 and 语文.
        SubjectMoreActivity more = Robolectric.buildActivity(SubjectMoreActivity.class, started(SubjectMoreActivity.class)).setup().get();
        ((ViewGroup) more.findViewById(R.id.xueduan)).getChildAt(2).performClick();
        ((ViewGroup) more.findViewById(R.id.xueke)).getChildAt(0).performClick();
        more.findViewById(R.id.zige).performClick();
        assertEquals(true, more.isFinishing());
        assertEquals("教师资格证", SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), "yijiName", ""));
        // Saving the exam makes the home request lessons a second time, now with categoryId 1.
        TestSupport.await(() -> api.count("course/explore") == 2);
        assertEquals("教师资格证 1", home.topTitle.getText() + " " + api.params("course/explore", "categoryId"));
        home.top.performClick();
        View choice = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals("教师资格证 初中 语文", ((TextView) choice.findViewById(R.id.kaoshi_val)).getText() + " "
                + ((TextView) choice.findViewById(R.id.xueduan_val)).getText() + " " + ((TextView) choice.findViewById(R.id.xueke_val)).getText());
    }

    @Test
    public void loggedOutTileLogsIn_refreshSkipsPopup_emptyLessonReplyEndsChain_noReloadAfterDestroy() throws Exception {
        // is_login is not stored here, so linYear leads to login.
        start();
        home.linYear.performClick();
        started(LoginActivity.class);
        // put returns the reply it replaces, kept so it can be restored after the empty reply has
        // been served.
        String lessons = api.replies.put("course/explore", "");
        // A positive pull refreshes; the looper clock is run on 1.5 seconds so the refresh's
        // delayed work runs before the request count is awaited.
        StartRule.pull(home.refreshLayout, 400);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestSupport.await(() -> api.count("course/explore") == 2);
        api.replies.put("course/explore", lessons);
        StartRule.pull(home.refreshLayout, 400);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Three home loads in all, the start and two refreshes, with the lesson row back; still
        // only the popup from the first load has been shown.
        TestSupport.await(() -> api.count("tiku/home") == 3 && home.listView.getCount() == 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Once the fragment is removed, a title broadcast must no longer reach it, so the header
        // keeps 教师招聘.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        BroadCastManager.getInstance().sendBroadCast(home.topTitle.getContext(), new Intent("fragment_home_left").putExtra("title", "教师资格证"));
        shadowOf(getMainLooper()).idle();
        assertEquals("教师招聘", home.topTitle.getText().toString());
    }
}
