/*
 * Assigns sixteen LessonDetailActivity fields from the view tree, from the lesson texts and price
 * to the buy and trial texts, the top image and the tab parts, and unbind sets each back to null.
 * Any view missing from the layout, or of another type, makes construction throw, so the layout
 * and these ids must change together.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  private LessonDetailActivity target;

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the lookup fails.
    target.lessonTitle = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'lessonTitle'", TextView.class);
    target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lesson_time, "field 'lessonTime'", TextView.class);
    target.lessonContainer = Utils.findRequiredViewAsType(source, R.id.lesson_container, "field 'lessonContainer'", RelativeLayout.class);
    target.yigou = Utils.findRequiredViewAsType(source, R.id.yigou, "field 'yigou'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
    target.saleNumTit = Utils.findRequiredViewAsType(source, R.id.sale_num_tit, "field 'saleNumTit'", TextView.class);
    target.dool = Utils.findRequiredViewAsType(source, R.id.dool, "field 'dool'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.shixue = Utils.findRequiredViewAsType(source, R.id.shixue, "field 'shixue'", TextView.class);
    target.lijigoumai = Utils.findRequiredViewAsType(source, R.id.lijigoumai, "field 'lijigoumai'", TextView.class);
    target.editUserInfo = Utils.findRequiredViewAsType(source, R.id.edit_user_info, "field 'editUserInfo'", TextView.class);
    // tabs and tabcontent use the framework ids android.R.id.tabs and android.R.id.tabcontent, the
    // ones a TabHost looks for among its children when it is set up; the TabHost itself uses the
    // app id tabhost.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabHost'", TabHost.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fields below can still be
    // nulled.
    LessonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call hits the check above and throws.
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on.
    target.lessonTitle = null;
    target.lessonTime = null;
    target.lessonContainer = null;
    target.yigou = null;
    target.saleNum = null;
    target.saleNumTit = null;
    target.dool = null;
    target.time = null;
    target.price = null;
    target.shixue = null;
    target.lijigoumai = null;
    target.editUserInfo = null;
    target.tabs = null;
    target.tabcontent = null;
    target.tabHost = null;
    target.topImg = null;
  }
}
