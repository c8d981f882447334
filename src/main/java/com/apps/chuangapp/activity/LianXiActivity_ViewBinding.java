/*
 * Links LianXiActivity's @BindView fields to its views. The one-argument constructor uses the
 * window's decor view as the search root; the two-argument one looks up each id and casts the view
 * to the field's type. unbind sets those fields back to null and allows only one call.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;

public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target) {
    // The decor view covers the whole content set by setContentView, so this must run after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiActivity_ViewBinding(LianXiActivity target, View source) {
    this.target = target;

    // Fails when a view with this id is missing or has another type; the quoted name is only used
    // in that error message.
    target.yiwancheng = Utils.findRequiredViewAsType(source, R.id.yiwancheng, "field 'yiwancheng'", TextView.class);
    target.yiwanchengNum = Utils.findRequiredViewAsType(source, R.id.yiwancheng_num, "field 'yiwanchengNum'", TextView.class);
    target.yiwanchengNumRight = Utils.findRequiredViewAsType(source, R.id.yiwancheng_num_right, "field 'yiwanchengNumRight'", TextView.class);
    target.paihang = Utils.findRequiredViewAsType(source, R.id.paihang, "field 'paihang'", TextView.class);
    target.paihangNum = Utils.findRequiredViewAsType(source, R.id.paihang_num, "field 'paihangNum'", TextView.class);
    target.paihangNumRight = Utils.findRequiredViewAsType(source, R.id.paihang_num_right, "field 'paihangNumRight'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiActivity target = this.target;
    // target is cleared below, so a second unbind call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yiwancheng = null;
    target.yiwanchengNum = null;
    target.yiwanchengNumRight = null;
    target.paihang = null;
    target.paihangNum = null;
    target.paihangNumRight = null;
    target.btnLeft = null;
    target.listView = null;
  }
}
