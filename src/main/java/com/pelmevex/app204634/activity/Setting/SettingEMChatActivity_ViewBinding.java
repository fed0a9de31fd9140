/*
 * Binds SettingEMChatActivity's annotated view fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind can run once; a second call throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public class SettingEMChatActivity_ViewBinding implements Unbinder {
  public SettingEMChatActivity target;

  @UiThread
  public SettingEMChatActivity_ViewBinding(SettingEMChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingEMChatActivity_ViewBinding(SettingEMChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to the given class;
    // the quoted text names the field in any error it reports.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.setting_easemob_msg_speaker_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_easemob_msg_speaker_togglebutton, "field 'setting_easemob_msg_speaker_togglebutton'", ToggleButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_emchat, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingEMChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above, rather than
    // clearing the fields twice.
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.setting_easemob_msg_speaker_togglebutton = null;
    target.recyclerView = null;
  }
}
