/*
 * Tests LogisticsDetailActivity against a MockWebServer. open points Constant.BASE_URL at the
 * server, queues one reply and opens the screen with id 7. It then checks that the request went to
 * /my/wuliud with id=7, and waits until the recycler has an adapter. STEPS is the tail of a reply,
 * with the courier name, tracking number and three steps, and it closes the JSON, so each test
 * prefixes its own address array. The tests cover the first address, courier and steps in order,
 * an empty address list, and a failure reply or empty body.
 */
package com.apps.chuangapp.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.util.Constant;

import java.util.concurrent.TimeUnit;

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
public class LogisticsDetailActivityTest {
    @Rule public final MockWebServer server = new MockWebServer();
    /**
     * It includes the closing brace, so callers only write the opening brace and the address part.
     */
    private static final String STEPS = "\"gongsiname\":\"顺丰\",\"kuaididanhao\":\"SF100\",\"nwuliu\":["
            + "{\"time\":\"09:00\",\"context\":\"揽收\"},{\"time\":\"12:00\",\"context\":\"运输中\"},{\"time\":\"18:00\",\"context\":\"签收\"}]}";

    @After public void reset() {
        Constant.BASE_URL = "http://api.quizapp.example/";
    }

    private LogisticsDetailActivity open(String reply) throws Exception {
        Constant.BASE_URL = server.url("/").toString();
        server.enqueue(new MockResponse().setBody(reply));
        LogisticsDetailActivity a = Robolectric.buildActivity(LogisticsDetailActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/my/wuliud", r.getPath());
        assertEquals(true, r.getBody().readUtf8().contains("id=7"));
        // The adapter is set even after a failure or empty reply, which then shows zero items.
        TestSupport.await(() -> a.mRecyclerView.getAdapter() != null);
        return a;
    }

    private static String row(RecyclerView rv, int i) {
        // Robolectric does not lay out views on its own, so measuring and laying out at 1000 by
        // 2000 creates the row children that getChildAt reads.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return ((TextView) rv.getChildAt(i).findViewById(R.id.time_line_context)).getText().toString();
    }

    @Test public void showsFirstAddressCourierNumberAndStepsInOrder() throws Exception {
        LogisticsDetailActivity a = open("{\"address\":[{\"user_name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"北京\"},"
                + "{\"user_name\":\"李四\",\"mobile\":\"13900000000\",\"address\":\"上海\"}]," + STEPS);
        // Only the first of the two addresses is shown, with the screen's label prefixes.
        assertEquals("收货人：张三", a.orderShouhuoren.getText().toString());
        assertEquals("13800000000", a.orderPhone.getText().toString());
        assertEquals("收货人地址上：北京", a.orderDizhi.getText().toString());
        // orderTime shows the courier name, and orderNo shows the tracking number.
        assertEquals("顺丰", a.orderTime.getText().toString());
        assertEquals("SF100", a.orderNo.getText().toString());
        assertEquals(3, a.mRecyclerView.getAdapter().getItemCount());
        assertEquals("揽收", row(a.mRecyclerView, 0));
        // Steps appear in reply order.
        assertEquals("签收", row(a.mRecyclerView, 2));
    }

    @Test public void noAddressLeavesItEmptyAndStillListsSteps() throws Exception {
        LogisticsDetailActivity a = open("{\"address\":[]," + STEPS);
        // With no address, the fields stay empty rather than showing bare prefixes.
        assertEquals("", a.orderShouhuoren.getText().toString());
        assertEquals("", a.orderPhone.getText().toString());
        assertEquals("", a.orderDizhi.getText().toString());
        assertEquals(3, a.mRecyclerView.getAdapter().getItemCount());
    }

    @Test public void aFailureReplyOrAnEmptyBodyShowsNoSteps() throws Exception {
        // open runs twice in one test, and each call queues its own reply and takes its own
        // request.
        for (String reply : new String[] {"{\"success\":0}", ""}) {
            assertEquals(0, open(reply).mRecyclerView.getAdapter().getItemCount());
        }
    }
}
