/*
 * Ties the views of the item_pic_navigation layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by id and either
 * constructs the binding or throws. The root itself is also stored as rlRoot, so rlRoot and
 * getRoot() refer to the same ConstraintLayout. All fields are final and set once in the private
 * constructor, so an instance can only come from bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

public final class ItemPicNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView ivContent;

  @NonNull
  public final ImageView ivSubscript;

  /**
   * rlRoot is not looked up by id; bind casts the root view into it, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemPicNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView ivContent, @NonNull ImageView ivSubscript,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlSubscript,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivSubscript = ivSubscript;
    this.rlRoot = rlRoot;
    this.rlSubscript = rlSubscript;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is always false, so the inflater can build layout params
    // for that parent without adding the view; the add happens just below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pic_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so the first null breaks out with id naming the
    // absent view. For example, if iv_content is found but iv_subscript is not, id is
    // R.id.iv_subscript and no later lookups run. Only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.iv_content;
      AspectRatioImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_subscript;
      RelativeLayout rlSubscript = rootView.findViewById(id);
      if (rlSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPicNavigationBinding((ConstraintLayout) rootView, ivContent, ivSubscript,
          rlRoot, rlSubscript, tvSubscript, tvTitle);
    }
    // getResourceName turns the int id into text of the form package:type/entry, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
