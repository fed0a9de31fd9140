/*
 * Binds the item_jiaoyoucon layout: a LinearLayout root with four ImageViews, an RLinearLayout and
 * two TextViews. inflate builds the tree and passes it to bind. bind finds all seven children by
 * their _jiaoyou IDs in a fixed order and returns an immutable holder only when every one is
 * present. The first absent ID stops binding and is named in the exception.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemJiaoyouconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHiItem;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPayvipItem;

  @NonNull
  public final ImageView ivVipItem;

  /**
   * This child is an RLinearLayout even though the root is a plain LinearLayout. A view of another
   * class under ll_line_item_jiaoyou throws ClassCastException at lookup.
   */
  @NonNull
  public final RLinearLayout llLineItem;

  @NonNull
  public final TextView tvInfoItem;

  @NonNull
  public final TextView tvNameItem;

  public ItemJiaoyouconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHiItem,
      @NonNull ImageView ivItem, @NonNull ImageView ivPayvipItem, @NonNull ImageView ivVipItem,
      @NonNull RLinearLayout llLineItem, @NonNull TextView tvInfoItem,
      @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.ivHiItem = ivHiItem;
    this.ivItem = ivItem;
    this.ivPayvipItem = ivPayvipItem;
    this.ivVipItem = ivVipItem;
    this.llLineItem = llLineItem;
    this.tvInfoItem = tvInfoItem;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiaoyouconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiaoyouconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching sets layout params. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jiaoyoucon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiaoyouconBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share this block. Whichever fails first leaves its ID in id, and the
    // lookups after it are skipped.
    missingId: {
      // Field names drop the _jiaoyou suffix that every ID here carries. A new view therefore
      // needs the suffixed ID in the layout, or binding fails.
      id = R.id.iv_hi_item_jiaoyou;
      ImageView ivHiItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHiItem == null) {
        break missingId;
      }

      id = R.id.iv_item_jiaoyou;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_payvip_item_jiaoyou;
      ImageView ivPayvipItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPayvipItem == null) {
        break missingId;
      }

      id = R.id.iv_vip_item_jiaoyou;
      ImageView ivVipItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVipItem == null) {
        break missingId;
      }

      // Checked after the four images. If iv_vip_item_jiaoyou and this one are both missing, only
      // iv_vip_item_jiaoyou is reported.
      id = R.id.ll_line_item_jiaoyou;
      RLinearLayout llLineItem = ViewBindings.findChildViewById(rootView, id);
      if (llLineItem == null) {
        break missingId;
      }

      id = R.id.tv_info_item_jiaoyou;
      TextView tvInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoItem == null) {
        break missingId;
      }

      id = R.id.tv_name_item_jiaoyou;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The root is cast directly, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      return new ItemJiaoyouconBinding((LinearLayout) rootView, ivHiItem, ivItem, ivPayvipItem,
          ivVipItem, llLineItem, tvInfoItem, tvNameItem);
    }
    // getResourceName turns the failing numeric ID into its package:id/name form. For example, a
    // missing tv_name_item_jiaoyou is reported as ending in id/tv_name_item_jiaoyou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
