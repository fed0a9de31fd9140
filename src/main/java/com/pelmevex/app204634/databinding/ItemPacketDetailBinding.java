/*
 * Holds typed references to the six child views of the item_packet_detail layout, two ImageViews
 * and four TextViews, under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * end in bind, and bind can also be handed a view that was inflated elsewhere. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so any binding it returns has every field filled.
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

import com.pelmevex.app204634.R;

public final class ItemPacketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserMoney;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemPacketDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGet,
      @NonNull ImageView sdvAvatar, @NonNull TextView tvLuck, @NonNull TextView tvTime,
      @NonNull TextView tvUserMoney, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGet = ivGet;
    this.sdvAvatar = sdvAvatar;
    this.tvLuck = tvLuck;
    this.tvTime = tvTime;
    this.tvUserMoney = tvUserMoney;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so a non-null parent only supplies
    // layout params and bind gets the layout's own root rather than the parent. The attach is done
    // by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_get;
      ImageView ivGet = rootView.findViewById(id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_luck;
      TextView tvLuck = rootView.findViewById(id);
      if (tvLuck == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_money;
      TextView tvUserMoney = rootView.findViewById(id);
      if (tvUserMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemPacketDetailBinding((ConstraintLayout) rootView, ivGet, sdvAvatar, tvLuck,
          tvTime, tvUserMoney, tvUserName);
    }
    // Each step sets id before its lookup, so here id is the first ID that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
