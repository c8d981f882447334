/*
 * Binds and releases the six @BindView fields of LessonFragment. The constructor looks each id up
 * in the inflated source view and casts it to the field's type. unbind sets every one of them back
 * to null.
 */
package com.apps.chuangapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;
import com.yyydjk.library.DropDownMenu;

import info.hoang8f.android.segmented.SegmentedGroup;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  @UiThread
  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.jiaoshizige = Utils.findRequiredViewAsType(source, R.id.jiaoshizige, "field 'jiaoshizige'", RadioButton.class);
    target.jiaoshizhaipin = Utils.findRequiredViewAsType(source, R.id.jiaoshizhaipin, "field 'jiaoshizhaipin'", RadioButton.class);
    target.segmented2 = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented2'", SegmentedGroup.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu1, "field 'dropDownMenu'", DropDownMenu.class);
    target.wodekecheng = Utils.findRequiredViewAsType(source, R.id.wodekecheng, "field 'wodekecheng'", ImageView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonFragment target = this.target;
    // Clearing target before the fields are nulled makes a repeat call fail here rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaoshizige = null;
    target.jiaoshizhaipin = null;
    target.segmented2 = null;
    target.dropDownMenu = null;
    target.wodekecheng = null;
    target.tops = null;
  }
}
