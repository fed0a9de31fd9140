/*
 * Wraps the popup_text_liebiao layout's LinearLayout root and three ImageViews, iv_common_liebiao,
 * iv_number_liebiao and iv_right_align, in final fields. inflate inflates the layout, optionally
 * attaches it, and then delegates to bind. bind resolves the three IDs in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonLiebiao;

  @NonNull
  public final ImageView ivNumberLiebiao;

  /**
   * Looked up by R.id.iv_right_align, the same ID name that PopupTextAlignBinding binds in
   * popup_text_align.
   */
  @NonNull
  public final ImageView ivRightAlign;

  public PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonLiebiao, @NonNull ImageView ivNumberLiebiao,
      @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCommonLiebiao = ivCommonLiebiao;
    this.ivNumberLiebiao = ivNumberLiebiao;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new root rather than parent, and
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break skips the constructor call and lands on the throw, with id holding the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.iv_common_liebiao;
      ImageView ivCommonLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView ivNumberLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAlign == null) {
        break missingId;
      }

      return new PopupTextLiebiaoBinding((LinearLayout) rootView, ivCommonLiebiao, ivNumberLiebiao,
          ivRightAlign);
    }
    // getResourceName converts the numeric ID to its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
