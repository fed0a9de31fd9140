/*
 * Holds typed references to the activity_debuginfo layout's toolbar and eight RelativeLayout rows,
 * looked up once when the binding is created. inflate produces the view tree and delegates to
 * bind, which resolves the rows and then the toolbar in a fixed order. The binding is constructed
 * only when every one is present. The first missing ID stops binding and is named in a
 * NullPointerException, so a live binding never carries a null field, and callers read the public
 * fields instead of calling findViewById.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_debuginfo.
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each field below, filled from the view whose ID matches its name, here
   * rl_baidu_lbs_debuginfo.
   */
  @NonNull
  public final RelativeLayout rlBaiduLbsDebuginfo;

  @NonNull
  public final RelativeLayout rlBaseDebuginfo;

  @NonNull
  public final RelativeLayout rlDeviceDebuginfo;

  @NonNull
  public final RelativeLayout rlErrorLog;

  @NonNull
  public final RelativeLayout rlFileSetting;

  @NonNull
  public final RelativeLayout rlFinishDebuginfo;

  @NonNull
  public final RelativeLayout rlPushDebuginfo;

  @NonNull
  public final RelativeLayout rlX5Setting;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDebuginfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo,
      @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlErrorLog,
      @NonNull RelativeLayout rlFileSetting, @NonNull RelativeLayout rlFinishDebuginfo,
      @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
    this.rlBaseDebuginfo = rlBaseDebuginfo;
    this.rlDeviceDebuginfo = rlDeviceDebuginfo;
    this.rlErrorLog = rlErrorLog;
    this.rlFileSetting = rlFileSetting;
    this.rlFinishDebuginfo = rlFinishDebuginfo;
    this.rlPushDebuginfo = rlPushDebuginfo;
    this.rlX5Setting = rlX5Setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, then attaches manually
    // if asked; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share this block; any null breaks to the single throw after it, with id
    // still holding the failing ID.
    missingId: {
      id = R.id.rl_baidu_lbs_debuginfo;
      RelativeLayout rlBaiduLbsDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaiduLbsDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_base_debuginfo;
      RelativeLayout rlBaseDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_device_debuginfo;
      RelativeLayout rlDeviceDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_error_log;
      RelativeLayout rlErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorLog == null) {
        break missingId;
      }

      id = R.id.rl_file_setting;
      RelativeLayout rlFileSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlFileSetting == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo;
      RelativeLayout rlFinishDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_push_debuginfo;
      RelativeLayout rlPushDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPushDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_x5_setting;
      RelativeLayout rlX5Setting = ViewBindings.findChildViewById(rootView, id);
      if (rlX5Setting == null) {
        break missingId;
      }

      // The toolbar is looked up last, so it is reported missing only when all eight rows were
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a root of another
      // type throws ClassCastException.
      return new ActivityDebuginfoBinding((LinearLayout) rootView, rlBaiduLbsDebuginfo,
          rlBaseDebuginfo, rlDeviceDebuginfo, rlErrorLog, rlFileSetting, rlFinishDebuginfo,
          rlPushDebuginfo, rlX5Setting, toolbar);
    }
    // Example: if rl_error_log is absent, the three lookups before it succeed and the fourth
    // breaks out. The message then ends with the resource name of rl_error_log, and the later rows
    // and the toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
