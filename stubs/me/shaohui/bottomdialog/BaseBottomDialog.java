// Stand-in for the BottomDialog library's base class (not served): a DialogFragment that sits at the
// bottom of the screen, full width, and shows the layout its subclass inflates.
package me.shaohui.bottomdialog;

import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseBottomDialog extends DialogFragment {

    protected abstract int getHeight();

    protected abstract float getDimAmount();

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }
}
