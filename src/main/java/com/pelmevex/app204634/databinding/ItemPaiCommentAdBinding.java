/*
 * Binds the item_pai_comment_ad layout: a ConstraintLayout root with an AspectRatioImageView, an
 * ImageView and four TextViews. The inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and hand it to bind. bind checks the six IDs in a fixed order, iv_content
 * first and tv_time last, and stops at the first missing one with a NullPointerException naming
 * it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

public final class ItemPaiCommentAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView ivContent;

  @NonNull
  public final ImageView smvAvatar;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemPaiCommentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView ivContent, @NonNull ImageView smvAvatar,
      @NonNull TextView tvAd, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.smvAvatar = smvAvatar;
    this.tvAd = tvAd;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCommentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here; the view is attached by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pai_comment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCommentAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_content;
      // findViewById returns its declared type through a generic cast, so a view with this ID that
      // is not an AspectRatioImageView fails with ClassCastException rather than the missing-ID
      // exception.
      AspectRatioImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.smv_avatar;
      ImageView smvAvatar = rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast fails if the item root is
      // not a ConstraintLayout.
      return new ItemPaiCommentAdBinding((ConstraintLayout) rootView, ivContent, smvAvatar, tvAd,
          tvContent, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
