/*
 * Points the static base URL at a local MockWebServer, lets ZhenTiNewActivity post its list
 * request on start, and checks how the moni and zhenti year groups of the reply become list rows,
 * how a paper tap opens ExamActivity, and that an empty reply leaves the list empty.
 */
package com.apps.chuangapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.apps.chuangapp.R;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.bean.IndexModel;
import com.apps.chuangapp.ui.ExamActivity;
import com.apps.chuangapp.util.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhenTiNewActivityTest {
    @Rule public final MockWebServer server = new MockWebServer();

    /**
     * BASE_URL is a static field shared by every test, so it is put back after each one instead of
     * staying on this server's port.
     */
    @After public void reset() {
        Constant.BASE_URL = "http://api.quizapp.example/";
    }

    @Test public void yearsUnderTwoHeaders_paperOpensExam() throws Exception {
        Constant.BASE_URL = server.url("/").toString();
        server.enqueue(new MockResponse().setBody("{success:1,moni:[{year:2020,testpapers:[{id:7,name:'A'}]},"
                + "{year:2019,testpapers:[{id:8,name:'B'}]},{year:2018,testpapers:[]}],"
                + "zhenti:[{year:2017,testpapers:[{id:9,name:'C'},{id:10,name:'D'}]}]}"));
        ZhenTiNewActivity a = Robolectric.setupActivity(ZhenTiNewActivity.class);
        // In a fresh test app nothing is stored for the user, so userId and token are posted with
        // empty values.
        assertEquals("userId=&token=", server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        TestSupport.await(() -> a.listView.getCount() == 5);
        String titles = "";
        for (int i = 0; i < 5; i++) {
            titles += ((IndexModel.IndexBean) a.listView.getItemAtPosition(i)).getTitle() + " ";
        }
        // Five rows: a header before each group, then one row per year with papers; 2018 has an
        // empty paper list and gets no row.
        assertEquals("模考 2020 2019 真题 2017 ", titles);
        ((ViewGroup) a.listView.getAdapter().getView(4, null, null).findViewById(R.id.papers)).getChildAt(1).performClick();
        // Row 4 is 2017, and the click above hit its second paper, id 10 named D, which the intent
        // carries as strings.
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("10 D", exam.getStringExtra("id") + " " + exam.getStringExtra("title"));
    }

    @Test public void emptyReplyLeavesListEmpty() throws Exception {
        Constant.BASE_URL = server.url("/").toString();
        server.enqueue(new MockResponse());
        ZhenTiNewActivity a = Robolectric.setupActivity(ZhenTiNewActivity.class);
        server.takeRequest(10, TimeUnit.SECONDS);
        int[] n = {0};
        // The condition turns true only on its 51st check, so await runs that many rounds and the
        // empty reply can be handled before the count is read.
        TestSupport.await(() -> ++n[0] > 50);
        assertEquals(0, a.listView.getCount());
    }
}
