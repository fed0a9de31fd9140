/*
 * Binds the vertical gift item layout: inflate builds the tree from
 * R.layout.item_pai_gift_vertical, and bind fetches six children. The root LinearLayout is exposed
 * both by getRoot and as layoutGiftV. Its lookups match ItemPaiGiftHorizentalBinding except that
 * right_divider is absent here. bind returns only when every required id is found and otherwise
 * throws naming the first gap.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.AutoTextView;

public final class ItemPaiGiftVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSendGift;

  @NonNull
  public final LinearLayout layoutGiftV;

  /**
   * An inflated ViewStub is removed from its parent by Android, so bind must see the tree before
   * the stub is inflated for this lookup to succeed.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final AutoTextView tvLoop;

  @NonNull
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvRewardDes;

  private ItemPaiGiftVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvSendGift, @NonNull LinearLayout layoutGiftV,
      @NonNull ViewStub llRewardFaceContainer, @NonNull TextView tvGiftNum,
      @NonNull AutoTextView tvLoop, @NonNull TextView tvNoGift, @NonNull TextView tvRewardDes) {
    this.rootView = rootView;
    this.imvSendGift = imvSendGift;
    this.layoutGiftV = layoutGiftV;
    this.llRewardFaceContainer = llRewardFaceContainer;
    this.tvGiftNum = tvGiftNum;
    this.tvLoop = tvLoop;
    this.tvNoGift = tvNoGift;
    this.tvRewardDes = tvRewardDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiGiftVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiGiftVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself for bind. Attaching happens
    // only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_gift_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiGiftVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every search, so breaking out leaves the missing id. If tv_gift_num is
    // absent, the message names tv_gift_num and later ids are not checked.
    missingId: {
      id = R.id.imv_send_gift;
      ImageView imvSendGift = rootView.findViewById(id);
      if (imvSendGift == null) {
        break missingId;
      }

      // Cast of the root itself, done after imv_send_gift is found; another root class throws
      // ClassCastException here.
      LinearLayout layoutGiftV = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      AutoTextView tvLoop = rootView.findViewById(id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_no_gift;
      TextView tvNoGift = rootView.findViewById(id);
      if (tvNoGift == null) {
        break missingId;
      }

      id = R.id.tv_reward_des;
      TextView tvRewardDes = rootView.findViewById(id);
      if (tvRewardDes == null) {
        break missingId;
      }

      return new ItemPaiGiftVerticalBinding((LinearLayout) rootView, imvSendGift, layoutGiftV,
          llRewardFaceContainer, tvGiftNum, tvLoop, tvNoGift, tvRewardDes);
    }
    // getResourceName maps the numeric id to a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
