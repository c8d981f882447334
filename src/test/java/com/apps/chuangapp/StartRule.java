/*
 * A JUnit rule built around a MockWebServer. before installs the dispatcher and points
 * Constant.BASE_URL at the server; after restores static state first and then shuts the server
 * down. Tests map paths to JSON in replies, then use count and params to check what the app sent,
 * started to check the screen it opened, and pull to drag a view. reset is static so tests without
 * the rule, such as AppStartTest, can call it too.
 */
package com.apps.chuangapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.apps.chuangapp.util.Constant;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * The start tests' API at Constant.BASE_URL: answers each path with the JSON in replies (else 404)
 * and keeps each request, a form body as its query. Puts back the static state the app changes.
 */
public class StartRule extends ExternalResource {
    /**
     * Public so tests can configure the server directly, for example to switch it to HTTPS.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path without the leading slash, such as "testMode/list"; a concurrent map because
     * the dispatcher reads it on the server's thread while the test writes it.
     */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    private final List<HttpUrl> asked = new CopyOnWriteArrayList<>();

    @Override
    protected void before() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // A proxy tunnel request gets a plain 200 so the client can go on, and it is not
                // recorded.
                if ("CONNECT".equals(r.getMethod())) {
                    return new MockResponse();
                }
                // The second word of the request line is the target: a bare path for direct
                // requests, or a full URL when the client goes through a proxy.
                String target = r.getRequestLine().split(" ")[1];
                // A bare path gets a host in front only so HttpUrl can parse it; later code reads
                // only the path and query.
                HttpUrl url = HttpUrl.get(target.startsWith("/") ? "http://api" + target : target);
                // A form body takes the place of the query, so params reads form fields and query
                // fields alike; a request carrying both keeps only the body's fields.
                asked.add(r.getBodySize() == 0 ? url : url.newBuilder().encodedQuery(r.getBody().readUtf8()).build());
                // The lookup ignores host and query, so "/lesson?id=1" matches the key "lesson".
                String reply = replies.get(url.encodedPath().substring(1));
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }

            @Override
            public MockResponse peek() { // with useHttps(factory, true) a connection turns to TLS after its CONNECT
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // The server URL ends with "/", so Async's plain concatenation produces "/path".
        Constant.BASE_URL = server.url("/").toString();
    }

    @Override
    protected void after() {
        // Runs before shutdown, so static state is restored even if shutdown throws.
        reset();
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void reset() {
        // Must match the initial value in Constant, or later tests would not see a fresh app.
        Constant.BASE_URL = "http://api.quizapp.example/";
        Constant.uid = Constant.token = Constant.nickname = Constant.IS_EDIT_CHANAGE = "";
        // Drops the static reference to the last test's activity.
        MainActivity.activity = null;
        // Proxy properties and the default SSL factory apply to the whole JVM, so a test routing
        // through a proxy or TLS would otherwise affect the next one.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        try {
            // LocalBroadcastManager keeps its singleton in the private static field mInstance;
            // nulling it drops receivers registered by earlier tests.
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private List<HttpUrl> asked(String path) {
        // Compares the path exactly and ignores the query.
        return asked.stream().filter(url -> url.encodedPath().equals("/" + path)).collect(Collectors.toList());
    }

    public int count(String path) {
        return asked(path).size();
    }

    /** The named parameters of the last request to the path, joined by "|". */
    public String params(String path, String... names) {
        // Uses the latest request; a path never requested gives index -1 and throws. Asking for
        // ("uid", "token") when that request had uid=7 and no token gives "7|null".
        HttpUrl last = asked(path).get(count(path) - 1);
        return Arrays.stream(names).map(last::queryParameter).collect(Collectors.joining("|"));
    }

    public static Intent started(Class<?> screen) {
        // Takes the next recorded start off the queue, so repeated calls check starts in order;
        // with none left the intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void pull(View view, float dy) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Action 0 is ACTION_DOWN: down at y=300, then move and up at 300+dy, all at x=50 with
            // time 0, so a positive dy drags downward.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == 0 ? 300 : 300 + dy, 0));
        }
    }
}
