// Stand-in for the PromptDialog library (not served): showLoading shows a real progress dialog with the text.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;

public class PromptDialog {
    private final ProgressDialog dialog;

    public PromptDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public void showLoading(String text) {
        dialog.setMessage(text);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
