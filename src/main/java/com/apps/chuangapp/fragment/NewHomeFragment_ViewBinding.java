/*
 * Binds and releases the thirteen view fields of NewHomeFragment for ButterKnife. The constructor
 * looks up each id in the inflated view and assigns it to the matching field, failing if a view is
 * missing or has the wrong type. unbind clears the target reference and nulls every field, and may
 * run only once.
 */
package com.apps.chuangapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;
import com.apps.chuangapp.view.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Runs on the UI thread from ButterKnife.bind in onCreateView; each quoted field name appears in
   * the error thrown when its id is not found.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.index_btn, "field 'topTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.newRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lesson_listview, "field 'listView'", NoScrollListView.class);
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.plan_img = Utils.findRequiredViewAsType(source, R.id.plan_img, "field 'plan_img'", ImageView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'flipper'", ViewFlipper.class);
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
    target.linWeeknew = Utils.findRequiredViewAsType(source, R.id.lin_weeknew, "field 'linWeeknew'", LinearLayout.class);
    target.linYear = Utils.findRequiredViewAsType(source, R.id.lin_year, "field 'linYear'", LinearLayout.class);
    target.linMatch = Utils.findRequiredViewAsType(source, R.id.lin_match, "field 'linMatch'", LinearLayout.class);
    target.lesson_text = Utils.findRequiredViewAsType(source, R.id.text_lesson, "field 'lesson_text'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top_change, "field 'top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.banner = null;
    target.topTitle = null;
    target.refreshLayout = null;
    target.listView = null;
    target.main_scroll = null;
    target.plan_img = null;
    target.flipper = null;
    target.linModel = null;
    target.linWeeknew = null;
    target.linYear = null;
    target.linMatch = null;
    target.lesson_text = null;
    target.top = null;
  }
}
