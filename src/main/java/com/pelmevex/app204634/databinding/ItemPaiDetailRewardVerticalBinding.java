/*
 * Wraps the vertical reward item layout so callers get its child views as typed fields instead of
 * calling findViewById each time. inflate builds the tree from
 * R.layout.item_pai_detail_reward_vertical and hands it to bind. bind fetches six children once
 * and stores them in final fields. bind also accepts a tree inflated elsewhere if its root is a
 * LinearLayout holding every required id. getRoot and layoutRewardV return the same root object.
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

public final class ItemPaiDetailRewardVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final ImageView imvMoneyNoReward;

  @NonNull
  public final LinearLayout layoutRewardV;

  /**
   * Android removes a ViewStub from its parent when it is inflated, so bind can only find this
   * stub while it is still in the tree, as it is right after inflate.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoReward;

  @NonNull
  public final TextView tvRewardInfo;

  private ItemPaiDetailRewardVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReward, @NonNull ImageView imvMoneyNoReward,
      @NonNull LinearLayout layoutRewardV, @NonNull ViewStub llRewardFaceContainer,
      @NonNull TextView tvDes, @NonNull TextView tvNoReward, @NonNull TextView tvRewardInfo) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.imvMoneyNoReward = imvMoneyNoReward;
    this.layoutRewardV = layoutRewardV;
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
  public static ItemPaiDetailRewardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailRewardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params from parent without
    // being added. Adding is done below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pai_detail_reward_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailRewardVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break carries out the first missing
    // id. For example, if btn_reward is found but imv_money_no_reward is not, the exception names
    // imv_money_no_reward.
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

      // This field is the root itself, not a child lookup. A root that is not a LinearLayout
      // throws ClassCastException here, but only after the two lookups above succeed.
      LinearLayout layoutRewardV = (LinearLayout) rootView;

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

      return new ItemPaiDetailRewardVerticalBinding((LinearLayout) rootView, btnReward,
          imvMoneyNoReward, layoutRewardV, llRewardFaceContainer, tvDes, tvNoReward, tvRewardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
