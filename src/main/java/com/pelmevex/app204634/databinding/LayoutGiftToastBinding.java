/*
 * Holds the views of the layout_gift_toast layout: an ImageView, an RImageView and three TextViews
 * under a RelativeLayout root. Callers get an instance from either inflate overload, which
 * inflates the layout and then calls bind, or from bind directly on a view they already have. bind
 * finds all five children before calling the private constructor, so the fields are assigned once
 * and never null.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class LayoutGiftToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RImageView rivGiftCover;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvUserName;

  private LayoutGiftToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RImageView rivGiftCover, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rivGiftCover = rivGiftCover;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root RelativeLayout gets no layout params from the inflater and must
    // be given some when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout's own root. If it were true,
    // inflate would return parent, and bind would search and cast that view instead.
    View root = inflater.inflate(R.layout.layout_gift_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftToastBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order iv_avatar, riv_gift_cover, tv_gift_name, tv_gift_num, tv_user_name.
    // If riv_gift_cover is missing, the block exits with id set to it, and the three TextViews are
    // never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_gift_cover;
      RImageView rivGiftCover = rootView.findViewById(id);
      if (rivGiftCover == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so an ID placed on the root would satisfy a
      // lookup; the cast here fails if the root is not a RelativeLayout.
      return new LayoutGiftToastBinding((RelativeLayout) rootView, ivAvatar, rivGiftCover,
          tvGiftName, tvGiftNum, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
