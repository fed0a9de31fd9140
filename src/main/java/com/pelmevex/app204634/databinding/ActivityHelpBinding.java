/*
 * Binds the help screen layout: three RelativeLayout rows, a ToggleButton from the app's own
 * wedgit package, a Toolbar and a TextView. bind checks six ids in order and throws
 * NullPointerException with the resource name of the first missing one. It casts the root to
 * LinearLayout only when all six are found. inflate always delegates to bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlUploadError;

  @NonNull
  public final RelativeLayout settingNight;

  /**
   * This is com.pelmevex.app204634.wedgit.ToggleButton, not android.widget.ToggleButton; the
   * layout must declare that class for bind to succeed.
   */
  @NonNull
  public final ToggleButton tbNetwork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSetting;

  public ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlUploadError, @NonNull RelativeLayout settingNight,
      @NonNull ToggleButton tbNetwork, @NonNull Toolbar toolbar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlUploadError = rlUploadError;
    this.settingNight = settingNight;
    this.tbNetwork = tbNetwork;
    this.toolbar = toolbar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the root; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Example: if setting_night is absent, rl_finish and rl_upload_error are found, id is set to
    // R.id.setting_night, and the message names that id.
    missingId: {
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_upload_error;
      RelativeLayout rlUploadError = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadError == null) {
        break missingId;
      }

      id = R.id.setting_night;
      RelativeLayout settingNight = ViewBindings.findChildViewById(rootView, id);
      if (settingNight == null) {
        break missingId;
      }

      id = R.id.tb_network;
      // findChildViewById is generic, so a tb_network view of another class fails at this
      // assignment with ClassCastException instead of the missing-view error.
      ToggleButton tbNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tbNetwork == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups, so a non-LinearLayout root passes them
      // and fails here.
      return new ActivityHelpBinding((LinearLayout) rootView, rlFinish, rlUploadError, settingNight,
          tbNetwork, toolbar, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
