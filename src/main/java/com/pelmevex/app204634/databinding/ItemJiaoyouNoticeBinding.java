/*
 * Binds the item_jiaoyou_notice layout: an RRelativeLayout root with a close icon, a tip icon and
 * a tip TextView. inflate builds the tree and calls bind. bind finds the three children by their
 * _jiaoyou IDs and builds an immutable holder. The root is stored both as rootView and as
 * rlJiaoyouNotice.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemJiaoyouNoticeBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final ImageView ivTip;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final RRelativeLayout rlJiaoyouNotice;

  @NonNull
  public final TextView tvTip;

  public ItemJiaoyouNoticeBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivCloseTip, @NonNull ImageView ivTip,
      @NonNull RRelativeLayout rlJiaoyouNotice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.ivTip = ivTip;
    this.rlJiaoyouNotice = rlJiaoyouNotice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiaoyouNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiaoyouNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is explicit below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_jiaoyou_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiaoyouNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. For example, with iv_close_tip_jiaoyou present and
    // iv_tip_jiaoyou missing, the exception names iv_tip_jiaoyou.
    missingId: {
      // The layout IDs carry a _jiaoyou suffix that the field names drop, so the fields are found
      // under these suffixed IDs.
      id = R.id.iv_close_tip_jiaoyou;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_jiaoyou;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      RRelativeLayout rlJiaoyouNotice = (RRelativeLayout) rootView;

      id = R.id.tv_tip_jiaoyou;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the rlJiaoyouNotice parameters. A root that is
      // not an RRelativeLayout would already have failed at the cast above.
      return new ItemJiaoyouNoticeBinding(rlJiaoyouNotice, ivCloseTip, ivTip, rlJiaoyouNotice,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
