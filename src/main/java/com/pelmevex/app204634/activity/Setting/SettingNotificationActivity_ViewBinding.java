/*
 * Binds SettingNotificationActivity's view fields to views found under a root view, and nulls them
 * on unbind. When only the activity is given, the window's decor view is the root. Each lookup
 * requires the view to exist and to have the stated type. unbind works once and throws
 * IllegalStateException after that.
 */
package com.pelmevex.app204634.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public class SettingNotificationActivity_ViewBinding implements Unbinder {
  public SettingNotificationActivity target;

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btn_umeng_push = Utils.findRequiredViewAsType(source, R.id.setting_umeng_push, "field 'btn_umeng_push'", ToggleButton.class);
    target.btn_nodisturb = Utils.findRequiredViewAsType(source, R.id.setting_nodisturb, "field 'btn_nodisturb'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind hit the check above.
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_umeng_push = null;
    target.btn_nodisturb = null;
  }
}
