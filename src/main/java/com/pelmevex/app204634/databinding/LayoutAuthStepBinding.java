/*
 * Connects the layout_auth_step layout to three ImageView fields. Its content is inflated straight
 * into a caller-supplied container, and that container becomes the binding's root, typed only as
 * View. bind resolves the three images by resource id beneath whatever root it is given and throws
 * a NullPointerException naming the first one absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * LayoutAuthStepBinding for layout_auth_step
 */
public final class LayoutAuthStepBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivOneArrowIdentification;

  @NonNull
  public final ImageView ivOneIdentification;

  @NonNull
  public final ImageView ivTwoIdentification;

  @SuppressWarnings("Single Use")
  public LayoutAuthStepBinding(@NonNull View rootView,
      @NonNull ImageView ivOneArrowIdentification, @NonNull ImageView ivOneIdentification,
      @NonNull ImageView ivTwoIdentification) {
    this.rootView = rootView;
    this.ivOneArrowIdentification = ivOneArrowIdentification;
    this.ivOneIdentification = ivOneIdentification;
    this.ivTwoIdentification = ivTwoIdentification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_one_arrow_identification;
      ImageView ivOneArrowIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivOneArrowIdentification == null) {
        break missingId;
      }

      id = R.id.iv_one_identification;
      ImageView ivOneIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivOneIdentification == null) {
        break missingId;
      }

      id = R.id.iv_two_identification;
      ImageView ivTwoIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoIdentification == null) {
        break missingId;
      }

      return new LayoutAuthStepBinding(rootView, ivOneArrowIdentification, ivOneIdentification,
          ivTwoIdentification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAuthStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The container is mandatory because the inflated content is attached to it. A null container
    // fails immediately with a message naming parent.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to root, and bind then searches root
    // itself, so the image views are found beneath the caller's container.
    inflater.inflate(R.layout.layout_auth_step, root);
    return bind(root);
  }
}
