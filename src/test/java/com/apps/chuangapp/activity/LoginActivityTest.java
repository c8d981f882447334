/*
 * Tests LoginActivity and the update check it starts, through StartRule. The tests use that rule's
 * replies map keyed by endpoint, its recorded params and counts, and started to read launched
 * intents. The first test runs the link buttons, the empty-field toasts, a network failure, a
 * server error, and a success that stores the user, finishes both screens and restarts
 * MainActivity. The second routes MyService1's HTTPS call through the rule's server acting as a
 * proxy, and checks that only ifsj 1 opens the update dialog.
 */
package com.apps.chuangapp.activity;

import static com.apps.chuangapp.StartRule.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.apps.chuangapp.MainActivity;
import com.apps.chuangapp.R;
import com.apps.chuangapp.StartRule;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.act.CustomDialog2Activity;
import com.apps.chuangapp.service.MyService1;
import com.apps.chuangapp.util.Constant;
import com.apps.chuangapp.util.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StartRule api = new StartRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyChecks_loginStoresUserAndRestartsMain_linksOpen() throws Exception {
        // MainActivity is opened first so the test can see a successful login finish it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, a.registBtn.getVisibility());
        a.registBtn.performClick();
        // started is given the expected class, and its returned intent is read for extras where
        // needed.
        started(RegistActivity.class);
        a.fpwd.performClick();
        started(ForgetPwdActivity.class);
        a.xieyiBtn.performClick();
        assertEquals("会员协议", started(WebViewActivity.class).getStringExtra("title"));

        a.denglu.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        a.mobile.setText("138");
        a.denglu.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        a.password.setText("pw");
        a.denglu.performClick();
        // Before any login reply is set, the request fails and the screen shows its
        // network-failure toast.
        TestSupport.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        api.replies.put("login", "{success:0,error:'密码错误'}");
        a.denglu.performClick();
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // params joins the named fields of the recorded login request with a bar.
        assertEquals("138|pw", api.params("login", "mobile", "password"));
        // A failed login neither finishes MainActivity nor starts anything.
        assertEquals("false null", main.isFinishing() + " " + shadowOf(app).getNextStartedActivity());

        api.replies.put("login", "{success:1,info:{token:'tk',user:{id:'7',nickname:'nick'}}}");
        a.denglu.performClick();
        TestSupport.await(() -> a.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // is_login is read with a default of true, so the false result shows login stored it as
        // false.
        assertEquals("7 tk false", SharedPreferencesUtil.getData(app, "uid", "") + " " + SharedPreferencesUtil.getData(app, "token", "")
                + " " + SharedPreferencesUtil.getBoolean(app, "is_login", true));
        // The token, uid and nickname are also copied into the static Constant fields.
        assertEquals("tk7nick", Constant.token + Constant.uid + Constant.nickname);
        assertEquals(true, main.isFinishing());
        // Restarting MainActivity with the intent that login started must leave the nickname as
        // set.
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        assertEquals("nick", Constant.nickname);
    }

    @Test
    public void updateCheckOpensDialogOnlyForIfsj1() throws Exception {
        // The server presents a certificate for the API host, and the default HttpsURLConnection
        // factory is made to trust only that certificate.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("api.quizapp.example").build();
        api.server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
        // These proxy properties send HTTPS traffic to the mock server. With tunnelling on, its
        // first recorded request is the CONNECT line.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + api.server.getPort());
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Setting up LoginActivity starts MyService1, and that intent is reused to run the service
        // by hand.
        Intent check = shadowOf(app).getNextStartedService();
        api.replies.put("my/andsj", "{ifsj:'0'}");
        Robolectric.buildService(MyService1.class, check).create().startCommand(0, 1);
        assertEquals("CONNECT api.quizapp.example:443 HTTP/1.1", api.server.takeRequest(10, TimeUnit.SECONDS).getRequestLine());
        TestSupport.await(() -> api.count("my/andsj") == 1);
        // The update check sends v=1, and ifsj 0 starts nothing.
        assertEquals("1", api.params("my/andsj", "v"));

        // ifsj 1 opens CustomDialog2Activity with the download url, the text and isForceUpdate
        // true; the title is the screen's fixed text.
        api.replies.put("my/andsj", "{ifsj:'1',durl:'http://h/a.apk',sjtext:'新版本'}");
        Robolectric.buildService(MyService1.class, check).create().startCommand(0, 2);
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialog = started(CustomDialog2Activity.class);
        assertEquals("http://h/a.apk 版本更新 新版本 true", dialog.getStringExtra("downloadUrl") + " " + dialog.getStringExtra("title")
                + " " + dialog.getStringExtra("text") + " " + dialog.getBooleanExtra("isForceUpdate", false));
        // Only the dialog was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        MyService1 service = Robolectric.buildService(MyService1.class, check).create().get();
        // Feeding an empty reply and a non-JSON reply straight to onResponses starts no activity.
        service.onResponses(service, "");
        service.onResponses(service, "<html>");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
