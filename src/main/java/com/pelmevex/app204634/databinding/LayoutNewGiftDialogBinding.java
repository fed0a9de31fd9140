/*
 * Binds the layout_new_gift_dialog layout to typed fields for its eighteen views. inflate builds
 * the tree and calls bind, which looks up each required child by ID and throws an exception naming
 * the first missing one. The root must be a LinearLayout and is stored both as the binding root
 * and as llGift.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.NoSlideViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final and are set once by the private constructor from views that bind has
 * already checked.
 */
public final class LayoutNewGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenVip;

  @NonNull
  public final Button btnVipGive;

  @NonNull
  public final ImageView imvVipAdd;

  @NonNull
  public final ImageView imvVipReduce;

  @NonNull
  public final ImageView ivGoBuyVip;

  /**
   * This is the root view itself, not a child: bind casts the root for this field instead of
   * looking up an ID.
   */
  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlGoToVip;

  @NonNull
  public final RelativeLayout rlResolveGift;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVipAdd;

  @NonNull
  public final RelativeLayout rlVipReduce;

  @NonNull
  public final TabLayout tbTop;

  @NonNull
  public final TextView tvEnterBuyVip;

  @NonNull
  public final TextView tvTipBuyVip;

  @NonNull
  public final TextView tvVipGiftNum;

  @NonNull
  public final TextView tvVipPacket;

  @NonNull
  public final TextView tvVipRest;

  @NonNull
  public final NoSlideViewPager vpContent;

  /**
   * Called only from bind, once every lookup has returned a view, so none of these fields can hold
   * null.
   */
  private LayoutNewGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenVip,
      @NonNull Button btnVipGive, @NonNull ImageView imvVipAdd, @NonNull ImageView imvVipReduce,
      @NonNull ImageView ivGoBuyVip, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout rlGoToVip, @NonNull RelativeLayout rlResolveGift,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVipAdd,
      @NonNull RelativeLayout rlVipReduce, @NonNull TabLayout tbTop, @NonNull TextView tvEnterBuyVip,
      @NonNull TextView tvTipBuyVip, @NonNull TextView tvVipGiftNum, @NonNull TextView tvVipPacket,
      @NonNull TextView tvVipRest, @NonNull NoSlideViewPager vpContent) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.btnVipGive = btnVipGive;
    this.imvVipAdd = imvVipAdd;
    this.imvVipReduce = imvVipReduce;
    this.ivGoBuyVip = ivGoBuyVip;
    this.llGift = llGift;
    this.rlGoToVip = rlGoToVip;
    this.rlResolveGift = rlResolveGift;
    this.rlTitle = rlTitle;
    this.rlVipAdd = rlVipAdd;
    this.rlVipReduce = rlVipReduce;
    this.tbTop = tbTop;
    this.tvEnterBuyVip = tvEnterBuyVip;
    this.tvTipBuyVip = tvTipBuyVip;
    this.tvVipGiftNum = tvVipGiftNum;
    this.tvVipPacket = tvVipPacket;
    this.tvVipRest = tvVipRest;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.layout_new_gift_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGiftDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_open_vip;
      Button btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_vip_give;
      Button btnVipGive = rootView.findViewById(id);
      if (btnVipGive == null) {
        break missingId;
      }

      id = R.id.imv_vip_add;
      ImageView imvVipAdd = rootView.findViewById(id);
      if (imvVipAdd == null) {
        break missingId;
      }

      id = R.id.imv_vip_reduce;
      ImageView imvVipReduce = rootView.findViewById(id);
      if (imvVipReduce == null) {
        break missingId;
      }

      id = R.id.iv_go_buy_vip;
      ImageView ivGoBuyVip = rootView.findViewById(id);
      if (ivGoBuyVip == null) {
        break missingId;
      }

      // This cast runs after the first five lookups. A missing iv_go_buy_vip is reported first,
      // while a root that is not a LinearLayout then fails here with ClassCastException.
      LinearLayout llGift = (LinearLayout) rootView;

      id = R.id.rl_go_to_vip;
      RelativeLayout rlGoToVip = rootView.findViewById(id);
      if (rlGoToVip == null) {
        break missingId;
      }

      id = R.id.rl_resolve_gift;
      RelativeLayout rlResolveGift = rootView.findViewById(id);
      if (rlResolveGift == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_vip_add;
      RelativeLayout rlVipAdd = rootView.findViewById(id);
      if (rlVipAdd == null) {
        break missingId;
      }

      id = R.id.rl_vip_reduce;
      RelativeLayout rlVipReduce = rootView.findViewById(id);
      if (rlVipReduce == null) {
        break missingId;
      }

      id = R.id.tb_top;
      TabLayout tbTop = rootView.findViewById(id);
      if (tbTop == null) {
        break missingId;
      }

      id = R.id.tv_enter_buy_vip;
      TextView tvEnterBuyVip = rootView.findViewById(id);
      if (tvEnterBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_tip_buy_vip;
      TextView tvTipBuyVip = rootView.findViewById(id);
      if (tvTipBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_gift_num;
      TextView tvVipGiftNum = rootView.findViewById(id);
      if (tvVipGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_packet;
      TextView tvVipPacket = rootView.findViewById(id);
      if (tvVipPacket == null) {
        break missingId;
      }

      id = R.id.tv_vip_rest;
      TextView tvVipRest = rootView.findViewById(id);
      if (tvVipRest == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all seventeen ID lookups succeeded.
      id = R.id.vp_content;
      NoSlideViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView and llGift receive the same cast root object.
      return new LayoutNewGiftDialogBinding((LinearLayout) rootView, btnOpenVip, btnVipGive,
          imvVipAdd, imvVipReduce, ivGoBuyVip, llGift, rlGoToVip, rlResolveGift, rlTitle,
          rlVipAdd, rlVipReduce, tbTop, tvEnterBuyVip, tvTipBuyVip, tvVipGiftNum, tvVipPacket,
          tvVipRest, vpContent);
    }
    // getResourceName gives the package:type/entry name for id, so the message names the first
    // view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
