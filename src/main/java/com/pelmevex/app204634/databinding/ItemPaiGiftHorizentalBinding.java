/*
 * Binds the horizontal gift item layout: inflate builds the tree from
 * R.layout.item_pai_gift_horizental, and bind fetches seven children. The root LinearLayout is
 * exposed both by getRoot and as layoutGiftH. It has the same lookups as
 * ItemPaiGiftVerticalBinding plus right_divider; the shared ids carry the same names and view
 * types there. A missing child ends bind with a NullPointerException naming it, so a returned
 * binding has every field set.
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

public final class ItemPaiGiftHorizentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSendGift;

  @NonNull
  public final LinearLayout layoutGiftH;

  /**
   * Android removes a ViewStub from its parent once it is inflated, so this lookup only succeeds
   * while the stub is still in place, as it is straight after inflate.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  /**
   * Typed as plain View, so any widget class carrying id right_divider is accepted.
   */
  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final AutoTextView tvLoop;

  @NonNull
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvRewardDes;

  private ItemPaiGiftHorizentalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvSendGift, @NonNull LinearLayout layoutGiftH,
      @NonNull ViewStub llRewardFaceContainer, @NonNull View rightDivider,
      @NonNull TextView tvGiftNum, @NonNull AutoTextView tvLoop, @NonNull TextView tvNoGift,
      @NonNull TextView tvRewardDes) {
    this.rootView = rootView;
    this.imvSendGift = imvSendGift;
    this.layoutGiftH = layoutGiftH;
    this.llRewardFaceContainer = llRewardFaceContainer;
    this.rightDivider = rightDivider;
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
  public static ItemPaiGiftHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiGiftHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; attaching
    // happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pai_gift_horizental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiGiftHorizentalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so a break leaves the first missing one. If
    // imv_send_gift is absent, the loop of checks stops there and the message names imv_send_gift.
    missingId: {
      id = R.id.imv_send_gift;
      ImageView imvSendGift = rootView.findViewById(id);
      if (imvSendGift == null) {
        break missingId;
      }

      // The root is cast here, after imv_send_gift is found; a non-LinearLayout root throws
      // ClassCastException at this step.
      LinearLayout layoutGiftH = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      // AutoTextView comes from the generic findViewById, so a tv_loop view of another class
      // throws ClassCastException instead of a missing-view error.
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

      return new ItemPaiGiftHorizentalBinding((LinearLayout) rootView, imvSendGift, layoutGiftH,
          llRewardFaceContainer, rightDivider, tvGiftNum, tvLoop, tvNoGift, tvRewardDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
