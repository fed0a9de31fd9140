/*
 * Wraps the activity_matchmaker layout: bind finds iv_back, iv_code_matchmaker and tv_wx_name
 * under a LinearLayout root, and the private constructor stores them in final fields. inflate
 * inflates the layout and then calls bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_matchmaker.
 */
public final class ActivityMatchmakerBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the given view to LinearLayout, so other root types fail
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final TextView tvWxName;

  private ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCodeMatchmaker, @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxName = tvWxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order iv_back, iv_code_matchmaker, tv_wx_name, and the first one
    // missing leaves the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      return new ActivityMatchmakerBinding((LinearLayout) rootView, ivBack, ivCodeMatchmaker,
          tvWxName);
    }
    // Example: if iv_code_matchmaker is absent, id holds R.id.iv_code_matchmaker, tv_wx_name is
    // never searched for, and the message ends with iv_code_matchmaker's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
