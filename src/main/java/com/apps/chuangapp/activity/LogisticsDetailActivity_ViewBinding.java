/*
 * Links LogisticsDetailActivity's @BindView fields to its views. The one-argument constructor
 * searches the window's decor view; the two-argument one looks up each id and casts it. unbind
 * sets the fields back to null and allows only one call.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view must already hold the inflated layout, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // Fails when a view with this id is missing or has another type; the quoted name is only used
    // in that error.
    target.orderShouhuoren = Utils.findRequiredViewAsType(source, R.id.order_shouhuoren, "field 'orderShouhuoren'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderDizhi = Utils.findRequiredViewAsType(source, R.id.order_dizhi, "field 'orderDizhi'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderShouhuoren = null;
    target.orderPhone = null;
    target.orderDizhi = null;
    target.orderTime = null;
    target.orderNo = null;
    target.mRecyclerView = null;
  }
}
