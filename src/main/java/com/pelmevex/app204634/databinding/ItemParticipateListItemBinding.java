/*
 * Binds item_participate_list_item to a holder whose final fields give typed access to its
 * LinearLayout root and its children: four AspectRatioImageView slots, several ImageViews and
 * TextViews, a UserLevelLayout and two containers. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent themselves when asked, and delegate to bind. bind
 * resolves thirteen children by id in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. The root is reused as participateListItemContainer instead
 * of being searched for.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public final class ItemParticipateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final ImageView iconVipParticipate;

  @NonNull
  public final ImageView ivHeadParticipate;

  @NonNull
  public final UserLevelLayout levelView;

  @NonNull
  public final TextView nameParticipate;

  @NonNull
  public final TextView numberParticipate;

  /**
   * Same instance as rootView and getRoot; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout participateListItemContainer;

  @NonNull
  public final AspectRatioImageView participateListPic01;

  @NonNull
  public final AspectRatioImageView participateListPic02;

  @NonNull
  public final AspectRatioImageView participateListPic03;

  @NonNull
  public final AspectRatioImageView participateListPic04;

  @NonNull
  public final LinearLayout participatePicContainer;

  @NonNull
  public final ImageView rankParticipate;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Stores references only. Its one caller, bind, reaches it only after every lookup returned a
   * view, so no field is null afterwards.
   */
  private ItemParticipateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followParticipate, @NonNull ImageView iconVipParticipate,
      @NonNull ImageView ivHeadParticipate, @NonNull UserLevelLayout levelView,
      @NonNull TextView nameParticipate, @NonNull TextView numberParticipate,
      @NonNull LinearLayout participateListItemContainer,
      @NonNull AspectRatioImageView participateListPic01,
      @NonNull AspectRatioImageView participateListPic02,
      @NonNull AspectRatioImageView participateListPic03,
      @NonNull AspectRatioImageView participateListPic04,
      @NonNull LinearLayout participatePicContainer, @NonNull ImageView rankParticipate,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.followParticipate = followParticipate;
    this.iconVipParticipate = iconVipParticipate;
    this.ivHeadParticipate = ivHeadParticipate;
    this.levelView = levelView;
    this.nameParticipate = nameParticipate;
    this.numberParticipate = numberParticipate;
    this.participateListItemContainer = participateListItemContainer;
    this.participateListPic01 = participateListPic01;
    this.participateListPic02 = participateListPic02;
    this.participateListPic03 = participateListPic03;
    this.participateListPic04 = participateListPic04;
    this.participatePicContainer = participatePicContainer;
    this.rankParticipate = rankParticipate;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root LayoutParams of the parent's type.
    // addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_participate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipateListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null exits the block. Later ids are not checked
      // once one is missing.
      id = R.id.follow_participate;
      ImageView followParticipate = rootView.findViewById(id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.icon_vip_participate;
      ImageView iconVipParticipate = rootView.findViewById(id);
      if (iconVipParticipate == null) {
        break missingId;
      }

      id = R.id.iv_head_participate;
      ImageView ivHeadParticipate = rootView.findViewById(id);
      if (ivHeadParticipate == null) {
        break missingId;
      }

      id = R.id.level_view;
      // findViewById casts to the declared type. A view with id level_view that is not a
      // UserLevelLayout throws ClassCastException here instead of reaching the null check.
      UserLevelLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_participate;
      TextView nameParticipate = rootView.findViewById(id);
      if (nameParticipate == null) {
        break missingId;
      }

      id = R.id.number_participate;
      TextView numberParticipate = rootView.findViewById(id);
      if (numberParticipate == null) {
        break missingId;
      }

      // The root itself fills the container role, with no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, but only after the six lookups above
      // succeeded.
      LinearLayout participateListItemContainer = (LinearLayout) rootView;

      // All four picture slots are required and bound one by one. A layout holding only the first
      // three stops at participate_list_pic_04 and reports that id.
      id = R.id.participate_list_pic_01;
      AspectRatioImageView participateListPic01 = rootView.findViewById(id);
      if (participateListPic01 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_02;
      AspectRatioImageView participateListPic02 = rootView.findViewById(id);
      if (participateListPic02 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_03;
      AspectRatioImageView participateListPic03 = rootView.findViewById(id);
      if (participateListPic03 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_04;
      AspectRatioImageView participateListPic04 = rootView.findViewById(id);
      if (participateListPic04 == null) {
        break missingId;
      }

      // The picture container is looked up after its four slots, so a layout missing both a slot
      // and the container reports the slot.
      id = R.id.participate_pic_container;
      LinearLayout participatePicContainer = rootView.findViewById(id);
      if (participatePicContainer == null) {
        break missingId;
      }

      id = R.id.rank_participate;
      ImageView rankParticipate = rootView.findViewById(id);
      if (rankParticipate == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and participateListItemContainer
      // return the same instance.
      return new ItemParticipateListItemBinding((LinearLayout) rootView, followParticipate,
          iconVipParticipate, ivHeadParticipate, levelView, nameParticipate, numberParticipate,
          participateListItemContainer, participateListPic01, participateListPic02,
          participateListPic03, participateListPic04, participatePicContainer, rankParticipate,
          rlHead);
    }
    // For an id from this app's R class the name has the form package:id/entry, for example ending
    // in id/rl_head when rl_head was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
