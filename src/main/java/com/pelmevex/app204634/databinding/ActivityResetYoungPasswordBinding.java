/*
 * Wraps the inflated activity_reset_young_password layout, exposing a back ImageView, a
 * PasswordGroupView and an appcompat Toolbar. bind checks them in that order and throws a
 * NullPointerException naming the first one absent. Both inflate overloads end in bind, so an
 * instance never holds a null field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PasswordGroupView;

/**
 * Binds the views of layout activity_reset_young_password.
 */
public final class ActivityResetYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * PasswordGroupView is the app's own widget class from the wedgit package, not a platform view.
   */
  @NonNull
  public final PasswordGroupView lpPassword;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResetYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PasswordGroupView lpPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lpPassword = lpPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it just when attachToParent is
    // true, and this happens before bind.
    View root = inflater.inflate(R.layout.activity_reset_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup control breaks past the return to the error path, with id still set to the
    // id that failed. For example, if iv_back and lp_password resolve but toolbar does not, the
    // message names toolbar.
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
      // Typed as androidx.appcompat Toolbar, so a platform Toolbar with this id would throw
      // ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws if the root is not a
      // LinearLayout.
      return new ActivityResetYoungPasswordBinding((LinearLayout) rootView, ivBack, lpPassword,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
