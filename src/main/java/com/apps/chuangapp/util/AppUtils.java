/*
 * Reads this app's own package info to report its version code.
 */
package com.apps.chuangapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * The installed version code, 0 when it can't be read.
     */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // This path is reached only when the package manager cannot find the app's own package
            // name.
            return 0;
        }
    }
}
