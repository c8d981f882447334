package com.apps.chuangapp.act;

import com.allenliu.versionchecklib.core.VersionDialogActivity;

/**
 * The update dialog that the update check opens: title, text and the button that opens the
 * download URL.
 */
public class CustomDialog2Activity extends VersionDialogActivity {
}
