/*
 * Runs ForgetPwdActivity against a MockWebServer whose URL is put into the static
 * Constant.BASE_URL before each test and restored after it. The tests cover the phone-number
 * check, the send-code request with its countdown, code verification that hands a token to
 * ResetPwdActivity, and a server error shown as a toast. reply queues one body, takes the request
 * it answers and then waits for the expected toast, so the click that sends each request must come
 * before reply is called.
 */
package com.apps.chuangapp.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.chuangapp.R;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.util.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    private ForgetPwdActivity a;

    @Before public void open() {
        // Set before the activity is built, so every request the screen makes goes to the mock
        // server.
        Constant.BASE_URL = server.url("/").toString();
        a = Robolectric.setupActivity(ForgetPwdActivity.class);
    }

    @After public void reset() {
        // BASE_URL is static, so it is put back here to keep other test classes off this server.
        Constant.BASE_URL = "http://api.quizapp.example/";
    }

    /**
     * The click has already sent the request; the default queue dispatcher holds it until this
     * enqueue supplies the body.
     */
    private RecordedRequest reply(String body, String toast) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        // The toast is posted from the response handling rather than the click, so it is polled
        // instead of read at once.
        TestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return r;
    }

    @Test public void sendsCodeWithCountdownThenVerifiesAndHandsTheTokenOn() throws Exception {
        // A seven-digit number fails the phone check, so no request is ever sent.
        a.mobile.setText("1380000");
        a.send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        a.mobile.setText("13800000000");
        a.send.performClick();
        // Idling the main looper lets the countdown post its first tick: the label starts at 60
        // and the button stays unclickable while it runs.
        shadowOf(getMainLooper()).idle();
        assertTrue(a.send.getText().toString().startsWith("60"));
        assertFalse(a.send.isClickable());
        RecordedRequest r = reply("{\"success\":1}", "验证码发送成功");
        assertEquals("/sms/message", r.getPath());
        // The form body carries the phone number as mobile.
        assertTrue(r.getBody().readUtf8().contains("mobile=13800000000"));

        a.next.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        a.yanzhengma.setText("1234");
        a.next.performClick();
        // The verify reply's token must reach ResetPwdActivity as the token extra, and the code
        // must be sent as mobile_code.
        r = reply("{\"success\":1,\"token\":\"tk9\"}", "注册成功");
        assertEquals("/password/reset/by_sms", r.getPath());
        assertTrue(r.getBody().readUtf8().contains("mobile_code=1234"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tk9", next.getStringExtra("token"));
    }

    @Test public void aRefusedCodeShowsTheServerError() throws Exception {
        a.mobile.setText("13800000000");
        a.send.performClick();
        // With success 0, the toast shows the reply's error field verbatim.
        reply("{\"success\":0,\"error\":\"发送太频繁\"}", "发送太频繁");
    }

    @Test public void secondScreenShowsItsLayout() {
        // The second screen only needs to inflate its layout.
        ForgetPwd2Activity b = Robolectric.setupActivity(ForgetPwd2Activity.class);
        assertNotNull(b.findViewById(R.id.forget_pwd2_text));
    }
}
