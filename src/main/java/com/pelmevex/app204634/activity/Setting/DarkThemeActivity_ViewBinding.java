/*
 * Connects DarkThemeActivity's view fields to the views of its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one, which looks up each id and casts the view to the field's type. unbind drops
 * the target and every view reference, and it may run only once.
 */
package com.pelmevex.app204634.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public class DarkThemeActivity_ViewBinding implements Unbinder {
  public DarkThemeActivity target;

  @UiThread
  public DarkThemeActivity_ViewBinding(DarkThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarkThemeActivity_ViewBinding(DarkThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.tlbFollowSystem = Utils.findRequiredViewAsType(source, R.id.tlb_follow_system, "field 'tlbFollowSystem'", ToggleButton.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkThemeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlFinish = null;
    target.btnSure = null;
    target.tlbFollowSystem = null;
    target.llChoose = null;
    target.tvWhite = null;
    target.tvNight = null;
  }
}
