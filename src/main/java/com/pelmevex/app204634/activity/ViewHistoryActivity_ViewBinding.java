/*
 * Fills ViewHistoryActivity's five annotated view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.pelmevex.app204634.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ViewHistoryActivity_ViewBinding implements Unbinder {
  public ViewHistoryActivity target;

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.rl_clear_msg = null;
    target.frameLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
