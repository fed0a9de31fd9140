/*
 * Connects JoinGroupConfirmActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each id in the given view and casts it, and findRequiredViewAsType fails
 * when an id is absent or has another type. unbind nulls every field and may run only once per
 * binding.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class JoinGroupConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where null marks the bindings as cleared.
   */
  public JoinGroupConfirmActivity target;

  @UiThread
  public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupConfirmActivity_ViewBinding(JoinGroupConfirmActivity target, View source) {
    this.target = target;

    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDes = Utils.findRequiredViewAsType(source, R.id.tv_group_des, "field 'tvGroupDes'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupConfirmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroup = null;
    target.tvTitle = null;
    target.tvGroupName = null;
    target.tvGroupDes = null;
    target.tvNum = null;
    target.btnJoin = null;
    target.toolbar = null;
    target.btnBack = null;
  }
}
