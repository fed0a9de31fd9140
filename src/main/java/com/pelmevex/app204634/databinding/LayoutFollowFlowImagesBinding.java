/*
 * Binds the layout_follow_flow_images layout, which holds three parallel image slots plus a count
 * area. Each slot n has a ConstraintLayout clImageN, a SimpleDraweeView sdvImageN, a
 * FrescoCirclePicCoverView fcpCornerN and an ImageView ivGifIconN. The inflate overloads and bind
 * share one path: inflate creates the tree, and bind finds the fourteen children by ID and takes
 * the root. Only then does the private constructor run, so every field is set and non-null.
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
import com.pelmevex.app204634.wedgit.FrescoCirclePicCoverView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutFollowFlowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImage1;

  @NonNull
  public final ConstraintLayout clImage2;

  @NonNull
  public final ConstraintLayout clImage3;

  @NonNull
  public final FrescoCirclePicCoverView fcpCorner1;

  @NonNull
  public final FrescoCirclePicCoverView fcpCorner2;

  @NonNull
  public final FrescoCirclePicCoverView fcpCorner3;

  @NonNull
  public final ImageView ivGifIcon1;

  @NonNull
  public final ImageView ivGifIcon2;

  @NonNull
  public final ImageView ivGifIcon3;

  /**
   * Refers to the root LinearLayout itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final SimpleDraweeView sdvImage1;

  @NonNull
  public final SimpleDraweeView sdvImage2;

  @NonNull
  public final SimpleDraweeView sdvImage3;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameters follow the field order and are only stored; because the constructor is private,
   * bind is the only way to obtain an instance.
   */
  private LayoutFollowFlowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImage1, @NonNull ConstraintLayout clImage2,
      @NonNull ConstraintLayout clImage3, @NonNull FrescoCirclePicCoverView fcpCorner1,
      @NonNull FrescoCirclePicCoverView fcpCorner2, @NonNull FrescoCirclePicCoverView fcpCorner3,
      @NonNull ImageView ivGifIcon1, @NonNull ImageView ivGifIcon2, @NonNull ImageView ivGifIcon3,
      @NonNull LinearLayout llImages, @NonNull RelativeLayout rlCount,
      @NonNull SimpleDraweeView sdvImage1, @NonNull SimpleDraweeView sdvImage2,
      @NonNull SimpleDraweeView sdvImage3, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clImage1 = clImage1;
    this.clImage2 = clImage2;
    this.clImage3 = clImage3;
    this.fcpCorner1 = fcpCorner1;
    this.fcpCorner2 = fcpCorner2;
    this.fcpCorner3 = fcpCorner3;
    this.ivGifIcon1 = ivGifIcon1;
    this.ivGifIcon2 = ivGifIcon2;
    this.ivGifIcon3 = ivGifIcon3;
    this.llImages = llImages;
    this.rlCount = rlCount;
    this.sdvImage1 = sdvImage1;
    this.sdvImage2 = sdvImage2;
    this.sdvImage3 = sdvImage3;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowFlowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout attributes are not turned into layout params; callers who
    // add the root later must give their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowFlowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_flow_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowFlowImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Fourteen lookups run in a fixed order from clImage1 to tvCount, and the first null ends the
    // block with id holding that lookup's ID. For example, if all three cl_image views and
    // fcp_corner1 exist but fcp_corner2 does not, the message names fcp_corner2 and later views
    // are never searched.
    missingId: {
      id = R.id.cl_image1;
      ConstraintLayout clImage1 = rootView.findViewById(id);
      if (clImage1 == null) {
        break missingId;
      }

      id = R.id.cl_image2;
      ConstraintLayout clImage2 = rootView.findViewById(id);
      if (clImage2 == null) {
        break missingId;
      }

      id = R.id.cl_image3;
      ConstraintLayout clImage3 = rootView.findViewById(id);
      if (clImage3 == null) {
        break missingId;
      }

      id = R.id.fcp_corner1;
      FrescoCirclePicCoverView fcpCorner1 = rootView.findViewById(id);
      if (fcpCorner1 == null) {
        break missingId;
      }

      id = R.id.fcp_corner2;
      FrescoCirclePicCoverView fcpCorner2 = rootView.findViewById(id);
      if (fcpCorner2 == null) {
        break missingId;
      }

      id = R.id.fcp_corner3;
      FrescoCirclePicCoverView fcpCorner3 = rootView.findViewById(id);
      if (fcpCorner3 == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon1;
      ImageView ivGifIcon1 = rootView.findViewById(id);
      if (ivGifIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon2;
      ImageView ivGifIcon2 = rootView.findViewById(id);
      if (ivGifIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon3;
      ImageView ivGifIcon3 = rootView.findViewById(id);
      if (ivGifIcon3 == null) {
        break missingId;
      }

      // The root is reused as llImages without a lookup, so this step never breaks. A root that is
      // not a LinearLayout throws ClassCastException here, after the first nine lookups have
      // already run.
      LinearLayout llImages = (LinearLayout) rootView;

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.sdv_image1;
      SimpleDraweeView sdvImage1 = rootView.findViewById(id);
      if (sdvImage1 == null) {
        break missingId;
      }

      id = R.id.sdv_image2;
      SimpleDraweeView sdvImage2 = rootView.findViewById(id);
      if (sdvImage2 == null) {
        break missingId;
      }

      id = R.id.sdv_image3;
      SimpleDraweeView sdvImage3 = rootView.findViewById(id);
      if (sdvImage3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // llImages and the first constructor argument are the same view, so the instance stores the
      // root twice under different fields.
      return new LayoutFollowFlowImagesBinding((LinearLayout) rootView, clImage1, clImage2, clImage3,
          fcpCorner1, fcpCorner2, fcpCorner3, ivGifIcon1, ivGifIcon2, ivGifIcon3, llImages, rlCount,
          sdvImage1, sdvImage2, sdvImage3, tvCount);
    }
    // Only reached via a break. The exception type is NullPointerException even though no null was
    // dereferenced, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
