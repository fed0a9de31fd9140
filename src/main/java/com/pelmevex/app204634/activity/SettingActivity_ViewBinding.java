/*
 * Assigns SettingActivity's view fields from its layout and clears them again on unbind. The
 * two-argument constructor looks up every id under the given root and stores the cast view in the
 * matching field. The one-argument form uses the window's decor view, so the content view must
 * already be set. All twenty-eight lookups are required, so a layout missing any of those ids
 * fails during construction. unbind releases the target first and then nulls each field.
 */
package com.pelmevex.app204634.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to guard against being called twice.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // The target is stored before the lookups, so if one lookup throws, the fields assigned before
    // it stay set on the activity.
    this.target = target;

    // The quoted string appears only in the exception message and follows the field name, not the
    // id. Most entries are RelativeLayout rows; the exceptions are the three TextView fields, the
    // Toolbar and the ToggleButton. If the layout declares a different view class, the lookup
    // throws.
    target.tv_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.tv_setting_login_or_logout, "field 'tv_setting_login_or_logout'", TextView.class);
    target.rl_setting_login_or_logout = Utils.findRequiredViewAsType(source, R.id.rl_setting_login_or_logout, "field 'rl_setting_login_or_logout'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // Field names and ids can differ: toolbar is bound from tool_bar, so renaming the id in the
    // layout means editing this lookup too.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.setting_message = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'setting_message'", RelativeLayout.class);
    target.setting_notification = Utils.findRequiredViewAsType(source, R.id.setting_notification, "field 'setting_notification'", RelativeLayout.class);
    target.setting_read_history = Utils.findRequiredViewAsType(source, R.id.setting_read_history, "field 'setting_read_history'", RelativeLayout.class);
    target.setting_clear_cache = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache, "field 'setting_clear_cache'", RelativeLayout.class);
    target.setting_app_info = Utils.findRequiredViewAsType(source, R.id.setting_app_info, "field 'setting_app_info'", RelativeLayout.class);
    target.setting_feed_back = Utils.findRequiredViewAsType(source, R.id.setting_feed_back, "field 'setting_feed_back'", RelativeLayout.class);
    target.setting_cache_num = Utils.findRequiredViewAsType(source, R.id.setting_cache_num, "field 'setting_cache_num'", TextView.class);
    target.rl_setting_reward = Utils.findRequiredViewAsType(source, R.id.rl_setting_reward, "field 'rl_setting_reward'", RelativeLayout.class);
    target.rl_setting_video = Utils.findRequiredViewAsType(source, R.id.rl_setting_video, "field 'rl_setting_video'", RelativeLayout.class);
    target.setting_font = Utils.findRequiredViewAsType(source, R.id.setting_font, "field 'setting_font'", RelativeLayout.class);
    target.setting_update = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'setting_update'", RelativeLayout.class);
    target.setting_clear_chat = Utils.findRequiredViewAsType(source, R.id.setting_clear_chat, "field 'setting_clear_chat'", RelativeLayout.class);
    target.rl_setting_private = Utils.findRequiredViewAsType(source, R.id.rl_setting_private, "field 'rl_setting_private'", RelativeLayout.class);
    target.rl_setting_private_protect = Utils.findRequiredViewAsType(source, R.id.rl_setting_private_protect, "field 'rl_setting_private_protect'", RelativeLayout.class);
    target.rl_setting_account = Utils.findRequiredViewAsType(source, R.id.rl_setting_account, "field 'rl_setting_account'", RelativeLayout.class);
    // The field is rl_manager_account, but the id is rl_manage_account.
    target.rl_manager_account = Utils.findRequiredViewAsType(source, R.id.rl_manage_account, "field 'rl_manager_account'", RelativeLayout.class);
    // tb_night uses the app's own ToggleButton from the wedgit package, not Android's widget of
    // the same name, and the layout must declare that class.
    target.tb_night = Utils.findRequiredViewAsType(source, R.id.tb_night, "field 'tb_night'", ToggleButton.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.rlSettingHelp = Utils.findRequiredViewAsType(source, R.id.rl_setting_help, "field 'rlSettingHelp'", RelativeLayout.class);
    // rlSettingDarkMode, rlAppCollectInfo, rlSdkCollectInfo, rlSettingPermissionDes and
    // settingOlderMode are bound from ids that begin with setting_ rather than from ids matching
    // their names.
    target.rlSettingDarkMode = Utils.findRequiredViewAsType(source, R.id.setting_dark_mode, "field 'rlSettingDarkMode'", RelativeLayout.class);
    target.rlAppCollectInfo = Utils.findRequiredViewAsType(source, R.id.setting_app_collect_info, "field 'rlAppCollectInfo'", RelativeLayout.class);
    target.rlSdkCollectInfo = Utils.findRequiredViewAsType(source, R.id.setting_sdk_collect_info, "field 'rlSdkCollectInfo'", RelativeLayout.class);
    target.rlSettingPermissionDes = Utils.findRequiredViewAsType(source, R.id.setting_permission_des, "field 'rlSettingPermissionDes'", RelativeLayout.class);
    target.settingOlderMode = Utils.findRequiredViewAsType(source, R.id.setting_older_mode, "field 'settingOlderMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind sees null and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected; the activity must not use these
    // fields after unbind.
    target.tv_setting_login_or_logout = null;
    target.rl_setting_login_or_logout = null;
    target.rl_finish = null;
    target.toolbar = null;
    target.setting_message = null;
    target.setting_notification = null;
    target.setting_read_history = null;
    target.setting_clear_cache = null;
    target.setting_app_info = null;
    target.setting_feed_back = null;
    target.setting_cache_num = null;
    target.rl_setting_reward = null;
    target.rl_setting_video = null;
    target.setting_font = null;
    target.setting_update = null;
    target.setting_clear_chat = null;
    target.rl_setting_private = null;
    target.rl_setting_private_protect = null;
    target.rl_setting_account = null;
    target.rl_manager_account = null;
    target.tb_night = null;
    target.tv_setting = null;
    target.rlSettingHelp = null;
    target.rlSettingDarkMode = null;
    target.rlAppCollectInfo = null;
    target.rlSdkCollectInfo = null;
    target.rlSettingPermissionDes = null;
    target.settingOlderMode = null;
  }
}
