/*
 * Runs ExamActivity against an exam reply served over HTTPS to a fixed host: Ion's secure proxy is
 * pointed at a local MockWebServer that answers the CONNECT and then the POST with a certificate
 * made for that host. Favourite calls go to a second server through BASE_URL. The tests check one
 * page per question type, recorded answers, the timer, the answer sheet, favourites, sharing, the
 * back dialog, a failure reply and taps before loading.
 */
package com.apps.chuangapp.ui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apps.chuangapp.R;
import com.apps.chuangapp.TestSupport;
import com.apps.chuangapp.activity.MyStSucActivity;
import com.apps.chuangapp.bean.QuestionEntry;
import com.apps.chuangapp.db.Singleton;
import com.apps.chuangapp.util.Constant;
import com.koushikdutta.async.http.AsyncSSLSocketMiddleware;
import com.koushikdutta.ion.Ion;

import javax.net.ssl.TrustManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    /**
     * Four items, one per questionType; only the first carries share data, and only the first two
     * have question ids.
     */
    private static final String EXAM = "{'success':1,'paperResult':{'id':'p'},'items':["
            + "{'id':'i1','questionType':'single_choice','question':{'id':'q1','stem':'S1','metas':{'choices':['a','b']}},"
            + "'share':{'title':'T','url':'http://x'}},"
            + "{'questionType':'choice','question':{'id':'q2','metas':{'choices':['a','b','c']}}},"
            + "{'questionType':'determine','question':{'metas':{'choices':['a','b']}}},"
            + "{'questionType':'material','question':{'stem':'S4','metas':{'choices':[]}}}]}";
    @Rule public final MockWebServer proxy = new MockWebServer();
    @Rule public final MockWebServer api = new MockWebServer();
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Ion's default client is shared for the context, so its SSL middleware and proxy settings
     * persist between tests unless reset.
     */
    private final AsyncSSLSocketMiddleware ssl = Ion.getDefault(ctx).getHttpClient().getSSLSocketMiddleware();

    /**
     * Undoes every shared setting, the static base URL, the secure proxy and the SSL context and
     * trust managers, so later tests are not sent through a closed proxy.
     */
    @After public void reset() {
        Constant.BASE_URL = "http://api.quizapp.example/";
        Ion.getDefault(ctx).configure().disableSecureProxy();
        ssl.setSSLContext(null);
        ssl.setTrustManagers(null);
    }

    private ExamActivity start(String reply) throws Exception {
        // The certificate names the exam host so the TLS handshake inside the tunnel passes host
        // checks, and the client side trusts only this certificate.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("api.exam-service.example").build();
        HandshakeCertificates client = new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build();
        proxy.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        // The first queued response answers the CONNECT and then switches the socket to TLS; the
        // second is the exam reply, with single quotes swapped for double ones.
        proxy.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        proxy.enqueue(new MockResponse().setBody(reply.replace('\'', '"')));
        Ion.getDefault(ctx).configure().proxySecure("127.0.0.1", proxy.getPort());
        ssl.setSSLContext(client.sslContext());
        ssl.setTrustManagers(new TrustManager[] {client.trustManager()});
        Constant.BASE_URL = api.url("/").toString();
        ExamActivity a = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("id", "5")).setup().get();
        // The first recorded request is the CONNECT; the second is the POST sent inside the
        // tunnel, carrying testId from the id extra.
        proxy.takeRequest(10, SECONDS);
        RecordedRequest post = proxy.takeRequest(10, SECONDS);
        assertEquals("POST https://api.exam-service.example/lesson/test/redo HTTP/1.1", post.getRequestLine());
        assertTrue(post.getBody().readUtf8().contains("testId=5"));
        TestSupport.await(() -> a.mViewPager.getAdapter() != null || a.isFinishing());
        return a;
    }

    /**
     * Finds the fragment whose entry argument has this position and returns the container of its
     * options view: children 0 to 2 hold type, counter and stem, child 3 the options; null if the
     * pager holds no such fragment.
     */
    private static ViewGroup page(ExamActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (((QuestionEntry) f.getArguments().getSerializable("entry")).getPosition() == position) {
                return (ViewGroup) f.getView().findViewById(R.id.exam_options).getParent();
            }
        }
        return null;
    }

    private static String head(ViewGroup p) {
        return ((TextView) p.getChildAt(0)).getText() + " " + ((TextView) p.getChildAt(1)).getText() + " "
                + ((TextView) p.getChildAt(2)).getText();
    }

    @Test public void pagesByType_answersRecorded_sheet() throws Exception {
        ExamActivity a = start(EXAM);
        assertEquals(4, a.mViewPager.getAdapter().getCount());
        assertEquals("单选题 1/4 S1", head(page(a, 0)));
        ((ViewGroup) ((ViewGroup) page(a, 0).getChildAt(3)).getChildAt(0)).getChildAt(1).performClick();
        // Choosing option 1 on the single-choice page moves the pager to page 1.
        assertEquals(1, a.mViewPager.getCurrentItem());
        ViewGroup multi = (ViewGroup) page(a, 1).getChildAt(3);
        multi.getChildAt(0).performClick();
        multi.getChildAt(2).performClick();
        ((ViewGroup) ((ViewGroup) page(a, 2).getChildAt(3)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(3, a.mViewPager.getCurrentItem());
        assertEquals("材料题 4/4 S4", head(page(a, 3)));
        // Only the first two pages have entries: keys is the position and ans the chosen option
        // indexes, joined by commas for the multiple choice.
        assertEquals("[{keys=0, ans=1, id=q1}, {keys=1, ans=0,2, id=q2}]", Singleton.getInstance().getData().toString());
        // Two seconds of main-looper time show as 00:02 on the timer.
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals("00:02", a.txtTimer.getText().toString());
        a.timu.performClick();
        ListView rows = Robolectric.buildActivity(MyStSucActivity.class, shadowOf(a).getNextStartedActivity())
                .setup().get().findViewById(R.id.listView);
        // Sheet rows 1 and 2 read question 2 as answered and question 3 as not answered.
        assertEquals("2  已答 3  未答", rows.getItemAtPosition(1) + " " + rows.getItemAtPosition(2));
    }

    @Test public void favouriteToggles_share_backAsks() throws Exception {
        ExamActivity a = start(EXAM);
        api.enqueue(new MockResponse().setBody("{success:1}"));
        api.enqueue(new MockResponse().setBody("{success:1}"));
        a.shoucang.performClick();
        assertEquals("/question/favorite", api.takeRequest(10, SECONDS).getPath());
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.f_lx_2_2, shadowOf(a.shoucang.getDrawable()).getCreatedFromResId());
        a.shoucang.performClick();
        assertEquals("/question/unfavorite", api.takeRequest(10, SECONDS).getPath());
        TestSupport.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.f_lx_2_1, shadowOf(a.shoucang.getDrawable()).getCreatedFromResId());
        a.fenxiang.performClick();
        // Sharing starts a chooser; the wrapped send intent carries the first item's share title
        // and url.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("T http://x", send.getStringExtra(Intent.EXTRA_TEXT));
        a.onKeyUp(KeyEvent.KEYCODE_BACK, null);
        a.imgBack.performClick();
        // The back key and the back image each open a confirm dialog, and its positive button
        // finishes the activity.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void failureShowsErrorAndFinishes() throws Exception {
        // success 0 shows the reply's error text as a toast and closes the screen.
        ExamActivity a = start("{'success':0,'error':'无试卷'}");
        assertEquals("无试卷", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test public void tapsBeforeLoad_networkErrorToast() throws Exception {
        // Only the proxy is set, and no response is queued yet, so MockWebServer holds the exam
        // request while the taps below are made.
        Ion.getDefault(ctx).configure().proxySecure("127.0.0.1", proxy.getPort());
        ExamActivity a = Robolectric.buildActivity(ExamActivity.class, new Intent().putExtra("id", "5")).setup().get();
        a.shoucang.performClick();
        a.fenxiang.performClick();
        // Dropping the connection makes the load fail, which shows the network failure toast.
        proxy.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        TestSupport.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
