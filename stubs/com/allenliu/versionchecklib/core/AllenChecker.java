// Stand-in for AllenChecker's entry point (library not served): starts the version-check service
// that the VersionParams name, handing it the parameters.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public class AllenChecker {
    static final String PARAMS = "versionParams";

    public static void startVersionCheck(Context context, VersionParams versionParams) {
        context.startService(new Intent(context, versionParams.service).putExtra(PARAMS, versionParams));
    }
}
