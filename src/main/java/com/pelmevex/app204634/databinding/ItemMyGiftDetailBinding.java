/*
 * Binds the item_my_gift_detail layout, a LinearLayout root with an ImageView, a SimpleDraweeView
 * and three TextViews. Both inflate overloads end in bind, which finds iv_forward, smv_image,
 * tv_date, tv_from and tv_name in that order. It builds the binding only when all five exist, so
 * callers can use every public field without null checks. bind works on any view whose root is a
 * LinearLayout and which contains those ids.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final SimpleDraweeView smvImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  private ItemMyGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivForward,
      @NonNull SimpleDraweeView smvImage, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivForward = ivForward;
    this.smvImage = smvImage;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach. The addView that
    // follows does the attaching, so the returned root is the same view whichever flag is passed.
    View root = inflater.inflate(R.layout.item_my_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if tv_date and tv_from are both absent,
    // the block exits at tv_date and the exception names only that one.
    missingId: {
      id = R.id.iv_forward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.smv_image;
      SimpleDraweeView smvImage = (SimpleDraweeView) rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyGiftDetailBinding((LinearLayout) rootView, ivForward, smvImage, tvDate,
          tvFrom, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
