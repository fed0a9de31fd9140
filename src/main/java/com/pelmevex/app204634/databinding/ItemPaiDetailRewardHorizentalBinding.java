/*
 * Binds the item_pai_detail_reward_horizental layout, a LinearLayout root with a Button, an
 * ImageView, a ViewStub and three TextViews. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, then call bind, which checks six IDs in order and throws a
 * NullPointerException naming the first missing one. layoutRewardH is not looked up but taken from
 * the root itself, so it never triggers that exception.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPaiDetailRewardHorizentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final ImageView imvMoneyNoReward;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final LinearLayout layoutRewardH;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, so this
   * field no longer points at displayed content, and the inflated view must be taken from the
   * stub's inflate() result.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoReward;

  @NonNull
  public final TextView tvRewardInfo;

  private ItemPaiDetailRewardHorizentalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReward, @NonNull ImageView imvMoneyNoReward,
      @NonNull LinearLayout layoutRewardH, @NonNull ViewStub llRewardFaceContainer,
      @NonNull TextView tvDes, @NonNull TextView tvNoReward, @NonNull TextView tvRewardInfo) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.imvMoneyNoReward = imvMoneyNoReward;
    this.layoutRewardH = layoutRewardH;
    this.llRewardFaceContainer = llRewardFaceContainer;
    this.tvDes = tvDes;
    this.tvNoReward = tvNoReward;
    this.tvRewardInfo = tvRewardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailRewardHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailRewardHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the LinearLayout root that bind casts; addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_detail_reward_horizental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailRewardHorizentalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reward;
      Button btnReward = rootView.findViewById(id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.imv_money_no_reward;
      ImageView imvMoneyNoReward = rootView.findViewById(id);
      if (imvMoneyNoReward == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout fails with
      // ClassCastException before the remaining lookups run.
      LinearLayout layoutRewardH = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_no_reward;
      TextView tvNoReward = rootView.findViewById(id);
      if (tvNoReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      TextView tvRewardInfo = rootView.findViewById(id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      return new ItemPaiDetailRewardHorizentalBinding((LinearLayout) rootView, btnReward,
          imvMoneyNoReward, layoutRewardH, llRewardFaceContainer, tvDes, tvNoReward, tvRewardInfo);
    }
    // id here is the first of the six looked-up IDs whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
