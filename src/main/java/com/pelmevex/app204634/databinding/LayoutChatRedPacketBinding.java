/*
 * Gives typed access to the layout_chat_red_packet layout. Its FrameLayout root holds two
 * ConstraintLayouts, a LinearLayout, four ImageViews and nine TextViews. Both inflate overloads
 * hand the inflated view to bind. bind performs sixteen ID lookups and one root cast in
 * declaration order, aborting with the first missing ID's resource name. After construction the
 * seventeen public fields are final and point into a single view tree.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutChatRedPacketBinding implements ViewBinding {
  /**
   * rootView and rlRoot are set from the same object, so both refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView goldRotationView;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llGetMoney;

  @NonNull
  public final LinearLayout llGetMoneyTip;

  @NonNull
  public final ConstraintLayout rlOpenRedPacket;

  /**
   * This field is the root itself, obtained by cast rather than by ID lookup.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final ImageView smvAvatar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvGetMostMoney;

  @NonNull
  public final TextView tvIntoWallet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedReadShareTip;

  @NonNull
  public final TextView tvWishes;

  @NonNull
  public final TextView tvWishesBig;

  private LayoutChatRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView goldRotationView, @NonNull ImageView imvBg, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llGetMoney, @NonNull LinearLayout llGetMoneyTip,
      @NonNull ConstraintLayout rlOpenRedPacket, @NonNull FrameLayout rlRoot,
      @NonNull ImageView smvAvatar, @NonNull TextView tvDetail, @NonNull TextView tvFailureReason,
      @NonNull TextView tvGetMostMoney, @NonNull TextView tvIntoWallet, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNeedReadShareTip, @NonNull TextView tvWishes,
      @NonNull TextView tvWishesBig) {
    this.rootView = rootView;
    this.goldRotationView = goldRotationView;
    this.imvBg = imvBg;
    this.ivClose = ivClose;
    this.llGetMoney = llGetMoney;
    this.llGetMoneyTip = llGetMoneyTip;
    this.rlOpenRedPacket = rlOpenRedPacket;
    this.rlRoot = rlRoot;
    this.smvAvatar = smvAvatar;
    this.tvDetail = tvDetail;
    this.tvFailureReason = tvFailureReason;
    this.tvGetMostMoney = tvGetMostMoney;
    this.tvIntoWallet = tvIntoWallet;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNeedReadShareTip = tvNeedReadShareTip;
    this.tvWishes = tvWishes;
    this.tvWishesBig = tvWishesBig;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no container and no attachment; the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when a parent is given it only supplies layout params. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.layout_chat_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRedPacketBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the failure path after the block can name it; the first
    // failing lookup stops the rest.
    int id;
    missingId: {
      // Sequence matters for the error. If goldRotationView and tv_wishes_big were both absent,
      // only goldRotationView would be reported.
      id = R.id.goldRotationView;
      ImageView goldRotationView = rootView.findViewById(id);
      if (goldRotationView == null) {
        break missingId;
      }

      id = R.id.imv_bg;
      ImageView imvBg = rootView.findViewById(id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_get_money;
      ConstraintLayout llGetMoney = rootView.findViewById(id);
      if (llGetMoney == null) {
        break missingId;
      }

      id = R.id.ll_get_money_tip;
      LinearLayout llGetMoneyTip = rootView.findViewById(id);
      if (llGetMoneyTip == null) {
        break missingId;
      }

      id = R.id.rl_open_red_packet;
      ConstraintLayout rlOpenRedPacket = rootView.findViewById(id);
      if (rlOpenRedPacket == null) {
        break missingId;
      }

      // The cast sits between the sixth and seventh lookups. A root of the wrong type therefore
      // throws ClassCastException only if the first six views are found; otherwise the
      // missing-view exception fires first.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.smv_avatar;
      ImageView smvAvatar = rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_failure_reason;
      TextView tvFailureReason = rootView.findViewById(id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_get_most_money;
      TextView tvGetMostMoney = rootView.findViewById(id);
      if (tvGetMostMoney == null) {
        break missingId;
      }

      id = R.id.tv_into_wallet;
      TextView tvIntoWallet = rootView.findViewById(id);
      if (tvIntoWallet == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_read_share_tip;
      TextView tvNeedReadShareTip = rootView.findViewById(id);
      if (tvNeedReadShareTip == null) {
        break missingId;
      }

      id = R.id.tv_wishes;
      TextView tvWishes = rootView.findViewById(id);
      if (tvWishes == null) {
        break missingId;
      }

      id = R.id.tv_wishes_big;
      TextView tvWishesBig = rootView.findViewById(id);
      if (tvWishesBig == null) {
        break missingId;
      }

      // All sixteen looked-up views are non-null by this point, and the root is cast again for the
      // private field.
      return new LayoutChatRedPacketBinding((FrameLayout) rootView, goldRotationView, imvBg, ivClose,
          llGetMoney, llGetMoneyTip, rlOpenRedPacket, rlRoot, smvAvatar, tvDetail, tvFailureReason,
          tvGetMostMoney, tvIntoWallet, tvMoney, tvName, tvNeedReadShareTip, tvWishes, tvWishesBig);
    }
    // getResourceName converts the int in id into its readable name so the exception points at the
    // layout entry to correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
