/*
 * Starts another activity from a caller: one overload can close the caller after the start, and
 * the other copies a map of values into the intent as extras.
 */
package com.apps.chuangapp.util;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens another screen, optionally closing the caller, or handing it extras.
 */
public class ActivitySkipUtil {

    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> cls, boolean finishCaller) {
        activity.startActivity(new Intent(activity, cls));
        // finish runs after startActivity, so the new screen is already launched by the time the
        // caller closes.
        if (finishCaller) {
            activity.finish();
        }
    }

    /**
     * Integers go in as int extras, everything else as text.
     */
    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> cls, HashMap<String, Object> extras) {
        Intent intent = new Intent(activity, cls);
        for (Map.Entry<String, Object> e : extras.entrySet()) {
            // Only Integer keeps its type; a Long, Boolean or any other value goes in as its
            // toString text, so the receiver must read it as a String.
            if (e.getValue() instanceof Integer) {
                intent.putExtra(e.getKey(), (Integer) e.getValue());
            } else {
                // A null value is still put under its key, as a null String extra.
                intent.putExtra(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
            }
        }
        activity.startActivity(intent);
    }
}
