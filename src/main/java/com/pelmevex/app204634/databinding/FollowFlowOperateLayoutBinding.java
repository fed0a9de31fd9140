/*
 * Binds the follow_flow_operate_layout layout: a LinearLayout root with two images, a nested
 * LinearLayout and three text views, plus a field that refers to the root itself. inflate
 * delegates to bind. bind resolves five child ids in order, takes the root-referencing field by
 * cast, and either builds the holder or throws naming the first missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class FollowFlowOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final LinearLayout llZanOperation;

  /**
   * Points to the same object as getRoot(), not to a child.
   */
  @NonNull
  public final LinearLayout rlShareRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvZan;

  private FollowFlowOperateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgZan,
      @NonNull ImageView imvRedPacket, @NonNull LinearLayout llZanOperation,
      @NonNull LinearLayout rlShareRoot, @NonNull TextView tvComment, @NonNull TextView tvShare,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.imgZan = imgZan;
    this.imvRedPacket = imvRedPacket;
    this.llZanOperation = llZanOperation;
    this.rlShareRoot = rlShareRoot;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView call that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.follow_flow_operate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFlowOperateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the block is left with id holding that lookup's id, so the
    // message names exactly the view that is absent.
    missingId: {
      id = R.id.img_zan;
      ImageView imgZan = rootView.findViewById(id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = rootView.findViewById(id);
      if (llZanOperation == null) {
        break missingId;
      }

      // This field is the root view itself, so no lookup is done and no id is recorded, and it can
      // never cause the missing-id exception. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rlShareRoot = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      return new FollowFlowOperateLayoutBinding((LinearLayout) rootView, imgZan, imvRedPacket,
          llZanOperation, rlShareRoot, tvComment, tvShare, tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
