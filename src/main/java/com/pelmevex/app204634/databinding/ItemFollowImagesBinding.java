/*
 * Holds typed references to the views of the item_follow_images row: a constrained image area, a
 * circular cover view, a gif marker, a drawee image and a count box with its text. inflate builds
 * the row and hands it to bind, which resolves each child by id in a fixed order and throws naming
 * the first id not found. The root LinearLayout is stored twice, as rootView and as llContent, so
 * both names reach the same object.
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

/**
 * A view binding for {@link android.widget.LinearLayout} represented by the
 * {@code item_follow_images.xml} layout file.
 */
public final class ItemFollowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final FrescoCirclePicCoverView fcpCover;

  @NonNull
  public final ImageView ivGifIcon;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final SimpleDraweeView sdvContent;

  @NonNull
  public final TextView tvCount;

  private ItemFollowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull FrescoCirclePicCoverView fcpCover,
      @NonNull ImageView ivGifIcon, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCount, @NonNull SimpleDraweeView sdvContent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.fcpCover = fcpCover;
    this.ivGifIcon = ivGifIcon;
    this.llContent = llContent;
    this.rlCount = rlCount;
    this.sdvContent = sdvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself; attaching then happens
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns the result to a typed local. A view found under the id but of an
    // unrelated class throws ClassCastException there, rather than breaking to the missing-id
    // path.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.fcp_cover;
      FrescoCirclePicCoverView fcpCover = rootView.findViewById(id);
      if (fcpCover == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon;
      ImageView ivGifIcon = rootView.findViewById(id);
      if (ivGifIcon == null) {
        break missingId;
      }

      // The root itself serves as llContent, so no lookup runs and id keeps the previous value.
      // This cast fails with ClassCastException if the root is some other view type.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.sdv_content;
      SimpleDraweeView sdvContent = rootView.findViewById(id);
      if (sdvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView and llContent arrive here as the same instance.
      return new ItemFollowImagesBinding((LinearLayout) rootView, clImage, fcpCover, ivGifIcon,
          llContent, rlCount, sdvContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
