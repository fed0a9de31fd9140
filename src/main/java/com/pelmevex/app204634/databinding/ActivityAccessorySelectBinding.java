/*
 * Binds the accessory selection layout and exposes its views as final fields. inflate creates the
 * layout and hands it to bind, which looks up each required view under the root in a fixed order.
 * A binding is built only when all of them exist.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityAccessorySelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVisibility;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibility;

  public ActivityAccessorySelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etRename,
      @NonNull ImageView ivAccessory, @NonNull LinearLayout llFile,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlVisibility,
      @NonNull TextView tvCaption, @NonNull TextView tvComplete, @NonNull TextView tvFilename,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.ivAccessory = ivAccessory;
    this.llFile = llFile;
    this.rlTitleBar = rlTitleBar;
    this.rlVisibility = rlVisibility;
    this.tvCaption = tvCaption;
    this.tvComplete = tvComplete;
    this.tvFilename = tvFilename;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so bind receives the layout's root rather than
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_accessory_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_rename;
      EditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_accessory;
      ImageView ivAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_visibility;
      RelativeLayout rlVisibility = ViewBindings.findChildViewById(rootView, id);
      if (rlVisibility == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      return new ActivityAccessorySelectBinding((LinearLayout) rootView, etRename, ivAccessory,
          llFile, rlTitleBar, rlVisibility, tvCaption, tvComplete, tvFilename, tvFinish, tvTitle,
          tvVisibility);
    }
    // Converts the recorded id into its resource name for the exception message, which identifies
    // the first view bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
