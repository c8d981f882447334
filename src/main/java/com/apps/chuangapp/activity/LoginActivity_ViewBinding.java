/*
 * Assigns LoginActivity's mobile and password inputs, login button, forgot-password text and
 * agreement text from the view tree, and unbind clears them.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.denglu = Utils.findRequiredViewAsType(source, R.id.denglu, "field 'denglu'", Button.class);
    target.fpwd = Utils.findRequiredViewAsType(source, R.id.fpwd, "field 'fpwd'", TextView.class);
    // Field xieyiBtn is bound to id xieyi; the field name and id differ, and the quoted name is
    // the field's.
    target.xieyiBtn = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyiBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    this.target = null;

    target.mobile = null;
    target.password = null;
    target.denglu = null;
    target.fpwd = null;
    target.xieyiBtn = null;
  }
}
