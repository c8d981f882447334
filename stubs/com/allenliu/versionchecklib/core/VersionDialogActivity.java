// Stand-in for AllenChecker's update dialog activity (library not served): shows the title and
// text it is started with, and an update button that opens the download URL.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class VersionDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new AlertDialog.Builder(this).setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("text"))
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The real dialog downloads and installs the APK itself; here the URL is
                        // only handed to whichever app views it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("downloadUrl"))));
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).show();
    }
}
