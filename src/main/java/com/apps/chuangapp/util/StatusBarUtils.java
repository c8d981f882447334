/*
 * Turns on dark status-bar icons by adding a flag to the window's decor view.
 */
package com.apps.chuangapp.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {
    /**
     * Dark status-bar icons on a light bar, where the system offers it.
     */
    public static void StatusBarLightMode(Activity activity) {
        // The light status-bar flag exists only from API 23 (M), so on older systems nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag into the current ones, so other system UI settings are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
