/*
 * Binds the item_renzheng_image_detail layout, whose ConstraintLayout root holds an ivGif
 * ImageView and an sdvImage of the app's AspectRatioImageView type. inflate builds the view tree
 * and delegates to bind. bind resolves iv_gif and then sdv_image, and either constructs the
 * binding or throws naming the missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

public final class ItemRenzhengImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  /**
   * Typed as AspectRatioImageView, so the generic findViewById result in bind is cast to it on
   * assignment; a view of another class under sdv_image fails with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView sdvImage;

  private ItemRenzhengImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGif, @NonNull AspectRatioImageView sdvImage) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.sdvImage = sdvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renzheng_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      AspectRatioImageView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      return new ItemRenzhengImageDetailBinding((ConstraintLayout) rootView, ivGif, sdvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the resource name; no other
    // exception type signals a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
