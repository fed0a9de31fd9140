/*
 * Connects the layout_channel_tab_edit_window layout to eleven typed children under a LinearLayout
 * root: a button, three dismiss icons, two RelativeLayouts, a plain RecyclerView, a
 * DragRecyclerView and three text views. bind looks up every child by resource id, strictly in
 * field order, and builds the binding only after all eleven are found. The first null result skips
 * the constructor and throws a NullPointerException with that child's resource name. The inflate
 * overloads create the tree and pass it to bind, so a layout edit that removes or renames any of
 * these ids makes every inflate call throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.miterix.recyclerview_drag.DragRecyclerView;

/**
 * LayoutChannelTabEditWindowBinding for layout_channel_tab_edit_window
 */
public final class LayoutChannelTabEditWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivFashionDismiss;

  @NonNull
  public final ImageView ivFreshDismiss;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  /**
   * rvAllCol is typed as a plain RecyclerView while rvContent below uses DragRecyclerView. Each
   * lookup's inferred type must match the view class declared in the layout, or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvAllCol;

  @NonNull
  public final DragRecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @SuppressWarnings("Single Use")
  public LayoutChannelTabEditWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEdit, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivFashionDismiss, @NonNull ImageView ivFreshDismiss,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCrossButton,
      @NonNull RecyclerView rvAllCol, @NonNull DragRecyclerView rvContent, @NonNull TextView tvMore,
      @NonNull TextView tvMsg, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivDismiss = ivDismiss;
    this.ivFashionDismiss = ivFashionDismiss;
    this.ivFreshDismiss = ivFreshDismiss;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rvAllCol = rvAllCol;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break carries the id that was not found. With rv_content
    // missing, the seven earlier lookups succeed and the message names rv_content.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fashion_dismiss;
      ImageView ivFashionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivFashionDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fresh_dismiss;
      ImageView ivFreshDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshDismiss == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rv_all_col;
      RecyclerView rvAllCol = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCol == null) {
        break missingId;
      }

      id = R.id.rv_content;
      DragRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root is cast without a lookup. It must be a LinearLayout, or this cast throws
      // ClassCastException after all eleven children were already found.
      return new LayoutChannelTabEditWindowBinding((LinearLayout) rootView, btnEdit,
          ivDismiss, ivFashionDismiss, ivFreshDismiss, rlChannel, rlCrossButton, rvAllCol,
          rvContent, tvMore, tvMsg, tvRecommend);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout parameters, then attached by
    // addView when attachToParent is true. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_channel_tab_edit_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
