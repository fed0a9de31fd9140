/*
 * Binds the reply item layout: inflate builds the tree from R.layout.item_pai_details_replies, and
 * bind fetches ten children under a RelativeLayout root into final fields. Lookups run in field
 * order and stop at the first id not found. So bind either returns a binding with every field
 * filled or throws, and no field is ever null. LayerIconsAvatar and UserLevelLayout fields are
 * typed by the generic findViewById, so a view of the wrong class fails with ClassCastException
 * rather than the missing-view exception.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public final class ItemPaiDetailsRepliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Typed as plain View, so a widget of any class with id divider_reply_top satisfies this lookup.
   */
  @NonNull
  public final View dividerReplyTop;

  @NonNull
  public final ImageView imvHaveReward;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final ImageView sdvGift;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemPaiDetailsRepliesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View dividerReplyTop,
      @NonNull ImageView imvHaveReward, @NonNull LinearLayout llReply, @NonNull ImageView sdvGift,
      @NonNull TextView tvContent, @NonNull TextView tvFloor, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.dividerReplyTop = dividerReplyTop;
    this.imvHaveReward = imvHaveReward;
    this.llReply = llReply;
    this.sdvGift = sdvGift;
    this.tvContent = tvContent;
    this.tvFloor = tvFloor;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The root joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_details_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailsRepliesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each search, the break carries out the failing id. If
    // ca_avatar through tv_name are found but tv_time is not, the exception names tv_time and
    // user_level is never searched.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.divider_reply_top;
      View dividerReplyTop = rootView.findViewById(id);
      if (dividerReplyTop == null) {
        break missingId;
      }

      id = R.id.imv_have_reward;
      ImageView imvHaveReward = rootView.findViewById(id);
      if (imvHaveReward == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      ImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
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

      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. So a root that is not a RelativeLayout
      // fails last, with ClassCastException.
      return new ItemPaiDetailsRepliesBinding((RelativeLayout) rootView, caAvatar, dividerReplyTop,
          imvHaveReward, llReply, sdvGift, tvContent, tvFloor, tvName, tvTime, userLevel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
