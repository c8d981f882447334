/*
 * Fills DbHuifangActivity's player view and seek bar from views looked up by id, and clears both
 * again on unbind. The constructor without a root view searches the whole window. Each lookup is
 * required, so a missing or wrongly typed view stops binding.
 */
package com.apps.chuangapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.chuangapp.R;
import com.duobeiyun.widget.PlaybackPlayerView;

public class DbHuifangActivity_ViewBinding implements Unbinder {
  private DbHuifangActivity target;

  @UiThread
  public DbHuifangActivity_ViewBinding(DbHuifangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbHuifangActivity_ViewBinding(DbHuifangActivity target, View source) {
    this.target = target;

    target.playbackPlayerView = Utils.findRequiredViewAsType(source, R.id.playbackPlayer, "field 'playbackPlayerView'", PlaybackPlayerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbHuifangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind throw instead of touching the activity
    // again.
    this.target = null;

    target.playbackPlayerView = null;
    target.mSeekBar = null;
  }
}
