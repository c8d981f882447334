// Stand-in for the BottomDialog library (not served): the settings its callers make, then a
// bottom-sheet DialogFragment that inflates the layout and hands it to the ViewListener.
package me.shaohui.bottomdialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Chained setters store the builder settings; show() then shows the fragment through the stored
 * manager and tag, onCreateView inflates the layout and hands it to the listener, and
 * BaseBottomDialog reads height and dim amount through the overridden getters.
 */
public class BottomDialog extends BaseBottomDialog {
    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    private int height;
    private float dimAmount = 0.2f;
    private boolean cancelOutside = true;
    private String tag = "bottom_dialog";

    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BaseBottomDialog show() {
        show(fragmentManager, tag);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(cancelOutside);
        View v = inflater.inflate(layoutRes, container, false);
        if (viewListener != null) {
            viewListener.bindView(v);
        }
        return v;
    }

    @Override
    protected int getHeight() {
        return height;
    }

    @Override
    protected float getDimAmount() {
        return dimAmount;
    }
}
