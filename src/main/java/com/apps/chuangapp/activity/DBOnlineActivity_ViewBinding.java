/*
 * Attaches DBOnlineActivity's four view fields to views found by id under a root view, and
 * detaches them again. Binding must come after the activity's layout is set, because every lookup
 * is required and fails on a missing id or a view of another type. unbind drops the target
 * reference and then clears each field, so a second unbind call throws.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;
import com.duobeiyun.opengles.GLFrameSurface;
import com.duobeiyun.widget.LivePlayerView;

public class DBOnlineActivity_ViewBinding implements Unbinder {
  private DBOnlineActivity target;

  @UiThread
  public DBOnlineActivity_ViewBinding(DBOnlineActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DBOnlineActivity_ViewBinding(DBOnlineActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", LivePlayerView.class);
    target.sdsdf = Utils.findRequiredViewAsType(source, R.id.sdsdf, "field 'sdsdf'", RelativeLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTeachersurface = Utils.findRequiredViewAsType(source, R.id.dbs_teacher, "field 'mTeachersurface'", GLFrameSurface.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DBOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.sdsdf = null;
    target.mSeekBar = null;
    target.mTeachersurface = null;
  }
}
