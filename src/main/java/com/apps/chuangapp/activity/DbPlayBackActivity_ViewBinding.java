/*
 * Connects the @BindView fields of DbPlayBackActivity to the views of its layout and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup casts to the field's type and fails with the quoted field
 * name in its message if the id is missing or the type differs. unbind nulls every field it set
 * and can succeed only once.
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

public class DbPlayBackActivity_ViewBinding implements Unbinder {
  private DbPlayBackActivity target;

  @UiThread
  public DbPlayBackActivity_ViewBinding(DbPlayBackActivity target) {
    // The whole window is the search root, so any view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbPlayBackActivity_ViewBinding(DbPlayBackActivity target, View source) {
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
    DbPlayBackActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
