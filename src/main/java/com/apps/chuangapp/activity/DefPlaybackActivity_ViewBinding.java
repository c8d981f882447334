/*
 * Binds and clears the single back_lin field of DefPlaybackActivity, searching the window's decor
 * view unless another root is given; a missing view fails with the field name, and a second unbind
 * throws IllegalStateException.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;

public class DefPlaybackActivity_ViewBinding implements Unbinder {
  private DefPlaybackActivity target;

  @UiThread
  public DefPlaybackActivity_ViewBinding(DefPlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefPlaybackActivity_ViewBinding(DefPlaybackActivity target, View source) {
    this.target = target;

    target.back_lin = Utils.findRequiredViewAsType(source, R.id.back_lin, "field 'back_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefPlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_lin = null;
  }
}
