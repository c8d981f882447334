/*
 * Binds the nine view fields of DbPlayBack2Activity to views looked up by id, and clears them on
 * unbind. These are the player, seek bar, chat list, the two speed labels, the pause label, the
 * time label, the seek row and the landscape back button. Binding must follow setting the content
 * view, because every lookup is required and fails on a missing id or a view of another type. The
 * activity's listeners and player setup read these fields, so they hold views only between binding
 * and unbind.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;
import com.duobeiyun.widget.OfflinePlayerView;

public class DbPlayBack2Activity_ViewBinding implements Unbinder {
  private DbPlayBack2Activity target;

  @UiThread
  public DbPlayBack2Activity_ViewBinding(DbPlayBack2Activity target) {
    // Passing the decor view lets the lookups reach views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbPlayBack2Activity_ViewBinding(DbPlayBack2Activity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", OfflinePlayerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.beisu = Utils.findRequiredViewAsType(source, R.id.beisu, "field 'beisu'", TextView.class);
    target.mseekrel = Utils.findRequiredViewAsType(source, R.id.mseekrel, "field 'mseekrel'", RelativeLayout.class);
    target.zanting = Utils.findRequiredViewAsType(source, R.id.zanting, "field 'zanting'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.beisu2 = Utils.findRequiredViewAsType(source, R.id.beisu2, "field 'beisu2'", TextView.class);
    target.back_lin = Utils.findRequiredViewAsType(source, R.id.back_lin, "field 'back_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbPlayBack2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call throws rather
    // than clearing them again.
    this.target = null;

    target.playerView = null;
    target.mSeekBar = null;
    target.listView = null;
    target.beisu = null;
    target.mseekrel = null;
    target.zanting = null;
    target.shijian = null;
    target.beisu2 = null;
    target.back_lin = null;
  }
}
