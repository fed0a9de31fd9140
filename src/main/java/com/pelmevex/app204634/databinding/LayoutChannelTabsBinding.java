/*
 * Connects the layout_channel_tabs layout to typed fields around a RelativeLayout root: three
 * popup icons, a cross-button container, a right-hand FrameLayout and a QFSlidingTabLayout. bind
 * finds six children by resource id and exposes the root a second time as rl1. It throws a
 * NullPointerException that names the first absent child. The inflate overloads create the tree
 * and delegate to bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * LayoutChannelTabsBinding for layout_channel_tabs
 */
public final class LayoutChannelTabsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivPopFashion;

  @NonNull
  public final ImageView ivPopFresh;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @SuppressWarnings("Single Use")
  public LayoutChannelTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPop,
      @NonNull ImageView ivPopFashion, @NonNull ImageView ivPopFresh,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlCrossButton,
      @NonNull FrameLayout rlTabRight, @NonNull QFSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.ivPopFashion = ivPopFashion;
    this.ivPopFresh = ivPopFresh;
    this.rl1 = rl1;
    this.rlCrossButton = rlCrossButton;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.iv_pop_fashion;
      ImageView ivPopFashion = ViewBindings.findChildViewById(rootView, id);
      if (ivPopFashion == null) {
        break missingId;
      }

      id = R.id.iv_pop_fresh;
      ImageView ivPopFresh = ViewBindings.findChildViewById(rootView, id);
      if (ivPopFresh == null) {
        break missingId;
      }

      // rl1 is not searched for; it is the root cast to RelativeLayout. rl1 and rootView therefore
      // hold the same view, and this step cannot take the missing-id path.
      RelativeLayout rl1 = (RelativeLayout) rootView;

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTabRight == null) {
        break missingId;
      }

      // Here the tab layout is a child found by id, unlike in layout_channel_tab where the tab
      // layout is the root, so its absence is reported as a missing view.
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutChannelTabsBinding((RelativeLayout) rootView, ivPop, ivPopFashion,
          ivPopFresh, rl1, rlCrossButton, rlTabRight, tabLayout);
    }
    // Only a break from the labeled block reaches here, and id then names the failed lookup. For
    // example, it is rl_cross_button when the three icons were found but that container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a later addView rather than by inflate, so bind receives the
    // new root either way. A true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_channel_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
