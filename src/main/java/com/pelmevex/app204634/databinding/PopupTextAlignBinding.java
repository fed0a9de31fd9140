/*
 * Wraps the popup_text_align layout's root LinearLayout and its three alignment ImageViews in
 * final fields. inflate inflates the layout and passes the root to bind. bind looks up
 * iv_center_align, iv_left_align and iv_right_align in that order and throws a
 * NullPointerException naming the first missing ID, so it never returns a partly filled binding.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterAlign;

  @NonNull
  public final ImageView ivLeftAlign;

  @NonNull
  public final ImageView ivRightAlign;

  public PopupTextAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenterAlign,
      @NonNull ImageView ivLeftAlign, @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCenterAlign = ivCenterAlign;
    this.ivLeftAlign = ivLeftAlign;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs. When a
    // parent is given, it only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so that the code after this block can report which view was not
    // found.
    missingId: {
      id = R.id.iv_center_align;
      ImageView ivCenterAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAlign == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView ivLeftAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAlign == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAlign == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextAlignBinding((LinearLayout) rootView, ivCenterAlign, ivLeftAlign,
          ivRightAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
