/*
 * Wraps the views of the activity_guardian_info layout: inflate builds the view tree and bind
 * resolves six children by id, then the private constructor stores them with the root in final
 * fields. A binding that is returned always holds every one of those views; a missing one stops
 * bind with an exception instead.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_guardian_info.
 */
public final class ActivityGuardianInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Exposed only as View; callers need a cast for anything more specific.
   */
  @NonNull
  public final View sbCustom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdcardMsg;

  private ActivityGuardianInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull View sbCustom,
      @NonNull Toolbar toolbar, @NonNull TextView tvIdcardMsg) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.sbCustom = sbCustom;
    this.toolbar = toolbar;
    this.tvIdcardMsg = tvIdcardMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here since attachToRoot is false; attaching, if asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardianInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out leaves id naming the first view
    // not found. Checks run et_id_card, et_name, iv_back, sb_custom, toolbar, tv_idcard_msg.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sb_custom;
      View sbCustom = ViewBindings.findChildViewById(rootView, id);
      if (sbCustom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_idcard_msg;
      TextView tvIdcardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardMsg == null) {
        break missingId;
      }

      return new ActivityGuardianInfoBinding((LinearLayout) rootView, etIdCard, etName, ivBack,
          sbCustom, toolbar, tvIdcardMsg);
    }
    // getResourceName turns the numeric id into a readable name for the exception message, for
    // example the full name of toolbar when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
