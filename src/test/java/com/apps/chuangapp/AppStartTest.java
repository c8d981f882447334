/*
 * Sets the stored uid and login flag before building MainActivity, so startup sees them, then
 * waits until the home list and the course list both have rows. After printing the home page, it
 * checks that the startup dialog's positive button starts WebViewActivity with the dialog's title,
 * and that clicking lin_weeknew swaps which of the first two fragments is hidden.
 */
package com.apps.chuangapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.apps.chuangapp.activity.WebViewActivity;
import com.apps.chuangapp.model.LessonModel;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

import apistandin.ApiServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start command: MainActivity against the API stand-in serving stubs/data; prints the home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ApiServer api;

    @After
    public void stop() {
        api.stop();
        // Puts back the static Constant fields, MainActivity.activity, the proxy settings and the
        // broadcast singleton, so the next test starts fresh.
        StartRule.reset();
    }

    @Test
    public void startShowsHomeAndCourseList() throws Exception {
        api = new ApiServer(new File("stubs/data"));
        // Must be set before the activity starts, because Async reads BASE_URL on every request.
        Constant.BASE_URL = api.baseUrl();
        // Saved as the text "7"; the assertion below expects startup to copy it into Constant.uid.
        SharedPreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "uid", "7");
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_login", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("7", Constant.uid);
        // Fragment 0 is taken as the home page and fragment 1 as the course list, which depends on
        // the order they were added.
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        View home = pages.get(0).getView();
        View courses = pages.get(1).getView();
        ListView rows = home.findViewById(R.id.lesson_listview);
        // Both lists fill from network replies, so the check polls while draining the main looper;
        // the course list is looked up inside the lambda because its view may not exist yet.
        TestSupport.await(() -> rows.getCount() > 0 && courses.findViewById(R.id.listView) != null
                && ((ListView) courses.findViewById(R.id.listView)).getCount() > 0);

        ViewFlipper notices = home.findViewById(R.id.viewFlipper);
        String out = "Home page: " + ((TextView) home.findViewById(R.id.index_btn)).getText();
        for (int i = 0; i < notices.getChildCount(); i++) {
            out += "\n  notice: " + ((TextView) notices.getChildAt(i)).getText();
        }
        for (int i = 0; i < rows.getCount(); i++) {
            // Adapter items are cast to LessonModel.DataBean, so the home list's adapter must hold
            // that type.
            out += "\n  lesson: " + ((LessonModel.DataBean) rows.getItemAtPosition(i)).getTitle();
        }
        System.out.println(out);
        // At start, only the home fragment is visible.
        assertTrue(!pages.get(0).isHidden() && pages.get(1).isHidden());

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog must be the startup popup, titled 新课上线.
        assertEquals("新课上线", shadowOf(popup).getTitle().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the work the click posted, so the activity start is recorded before it is
        // checked.
        shadowOf(getMainLooper()).idle();
        // started also asserts that the next recorded start is WebViewActivity.
        assertEquals("新课上线", StartRule.started(WebViewActivity.class).getStringExtra("title"));

        home.findViewById(R.id.lin_weeknew).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(pages.get(0).isHidden() && !pages.get(1).isHidden());
    }
}
