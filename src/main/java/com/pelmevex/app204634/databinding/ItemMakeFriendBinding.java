/*
 * Binds the item_make_friend layout: a ConstraintLayout root holding four ImageViews and four
 * TextViews that callers fill in through the public fields. The inflate methods inflate the layout
 * and hand the root to bind. bind finds each child by id and builds the binding only when all
 * eight are present; otherwise it throws, naming the first missing id. bind can also be called on
 * a view inflated elsewhere, as long as its root is a ConstraintLayout.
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

public final class ItemMakeFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHotScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStature;

  private ItemMakeFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMain,
      @NonNull ImageView ivSayHi, @NonNull ImageView ivSubscript, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvAge, @NonNull TextView tvHotScore, @NonNull TextView tvName,
      @NonNull TextView tvStature) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.ivSayHi = ivSayHi;
    this.ivSubscript = ivSubscript;
    this.ivVideoPlay = ivVideoPlay;
    this.tvAge = tvAge;
    this.tvHotScore = tvHotScore;
    this.tvName = tvName;
    this.tvStature = tvStature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than by the inflater, so the
    // returned root is the layout root either way. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_make_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeFriendBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order iv_main, iv_say_hi, iv_subscript, iv_video_play, tv_age, tv_hot_score,
    // tv_name, tv_stature decides which id is reported. For example, if both tv_age and tv_name
    // are absent, the block breaks at tv_age and only that name appears in the message.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = (ImageView) rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = (ImageView) rootView.findViewById(id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = (ImageView) rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_hot_score;
      TextView tvHotScore = (TextView) rootView.findViewById(id);
      if (tvHotScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = (TextView) rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all eight ids are found, rather than with the missing-view
      // message.
      return new ItemMakeFriendBinding((ConstraintLayout) rootView, ivMain, ivSayHi, ivSubscript,
          ivVideoPlay, tvAge, tvHotScore, tvName, tvStature);
    }
    // id still holds the id of the failed lookup when control reaches here, because every path
    // where all lookups succeed returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
