/*
 * Holds typed references to the eight ID-bearing views of the item_small_pic_card layout under a
 * RelativeLayout root, including the containers cl_image_part, ll_text_part and rl_subscript
 * alongside the image and text views. inflate produces the root and delegates to bind, which
 * resolves all eight IDs from that root before the private constructor stores them. A caller that
 * already has an inflated root can call bind directly.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * A view binding class for the view R.layout.item_small_pic_card. It can be obtained by {@link
 * ItemSmallPicCardBinding#inflate} and it provides direct access to all the views that have IDs in
 * that layout.
 */
public final class ItemSmallPicCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImagePart;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final LinearLayout llTextPart;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what lets the
   * public fields be marked NonNull.
   */
  private ItemSmallPicCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImagePart, @NonNull ImageView ivMain,
      @NonNull ImageView ivSubscript, @NonNull LinearLayout llTextPart,
      @NonNull RelativeLayout rlSubscript, @NonNull TextView tvDescription,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImagePart = clImagePart;
    this.ivMain = ivMain;
    this.ivSubscript = ivSubscript;
    this.llTextPart = llTextPart;
    this.rlSubscript = rlSubscript;
    this.tvDescription = tvDescription;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from its
    // layout_ attributes and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent is used only for layout
    // params, and the return value stays the layout root that bind searches. Attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_small_pic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallPicCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a view is found however deep it
      // sits below the root. Order matters only for error reporting: the first absent ID in this
      // sequence is the one named.
      ConstraintLayout clImagePart = rootView.findViewById(R.id.cl_image_part);
      if (clImagePart == null) {
        id = R.id.cl_image_part;
        break missingId;
      }
      ImageView ivMain = rootView.findViewById(R.id.iv_main);
      if (ivMain == null) {
        id = R.id.iv_main;
        break missingId;
      }
      ImageView ivSubscript = rootView.findViewById(R.id.iv_subscript);
      if (ivSubscript == null) {
        id = R.id.iv_subscript;
        break missingId;
      }
      LinearLayout llTextPart = rootView.findViewById(R.id.ll_text_part);
      if (llTextPart == null) {
        id = R.id.ll_text_part;
        break missingId;
      }
      RelativeLayout rlSubscript = rootView.findViewById(R.id.rl_subscript);
      if (rlSubscript == null) {
        id = R.id.rl_subscript;
        break missingId;
      }
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }
      TextView tvSubscript = rootView.findViewById(R.id.tv_subscript);
      if (tvSubscript == null) {
        id = R.id.tv_subscript;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only after all eight IDs are found.
      return new ItemSmallPicCardBinding((RelativeLayout) rootView, clImagePart, ivMain, ivSubscript,
          llTextPart, rlSubscript, tvDescription, tvSubscript, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
