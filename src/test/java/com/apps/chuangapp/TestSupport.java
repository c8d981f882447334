/*
 * Helpers for tests running on a paused main looper, where posted work runs only when the test
 * idles the looper.
 */
package com.apps.chuangapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Waits for a reply while running what the paused main looper holds. Its two shadows, named in
 * robolectric.properties, let Android's TabHost run: Robolectric's own keep the tab labels out of the TabWidget.
 */
public final class TestSupport {
    private TestSupport() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Polls for up to 10 s: it checks the condition first, fails once the deadline has passed, and
     * otherwise sleeps 20 ms and runs queued main-thread work, so replies delivered from network
     * threads are handled.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
