/*
 * Wraps the inflated activity_reset_confirm_young_password layout, exposing a back ImageView, a
 * PasswordGroupView, an appcompat Toolbar and the TextView tvWrong. It matches the reset and set
 * password bindings except for tvWrong, which is looked up last. bind stops at the first missing
 * id and throws a NullPointerException naming it. Both inflate overloads end in bind, so all four
 * fields are non-null on any instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PasswordGroupView;

/**
 * Binds the views of layout activity_reset_confirm_young_password.
 */
public final class ActivityResetConfirmYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * PasswordGroupView is the app's own widget from the wedgit package; this binding only finds and
   * stores it.
   */
  @NonNull
  public final PasswordGroupView lpPassword;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class for the typed
   * lookup in bind to hold.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWrong;

  private ActivityResetConfirmYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PasswordGroupView lpPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lpPassword = lpPassword;
    this.toolbar = toolbar;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_confirm_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If the first three views resolve but tv_wrong does not,
    // the message names tv_wrong.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lp_password;
      PasswordGroupView lpPassword = ViewBindings.findChildViewById(rootView, id);
      if (lpPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id that is not an appcompat Toolbar throws ClassCastException at this
      // assignment, not the missing-id exception.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ActivityResetConfirmYoungPasswordBinding((LinearLayout) rootView, ivBack,
          lpPassword, toolbar, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
