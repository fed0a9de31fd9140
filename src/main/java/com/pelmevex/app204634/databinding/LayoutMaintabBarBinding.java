/*
 * Binds the layout_maintab_bar layout to typed fields for its thirteen views. inflate builds the
 * tree and passes it to bind, which checks each child ID in turn and throws an exception naming
 * the first one it cannot find. The root must be a ConstraintLayout; it serves as both the binding
 * root and clRoot.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBarRightView;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapImageView;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapTextView;
import com.samluys.tablib.MsgView;

public final class LayoutMaintabBarBinding implements ViewBinding {
  /**
   * This holds the same object as clRoot, since bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final DoubleTapImageView imvCenterLogo;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final FrameLayout llayoutMsg;

  @NonNull
  public final MsgView ltvMsg;

  @NonNull
  public final MainTabBarRightView rightView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final DoubleTapTextView tvCenterLogo;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this constructor, after all its lookups have returned non-null, so every field
   * is set to a real view.
   */
  private LayoutMaintabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flCenter, @NonNull FrameLayout flLeft,
      @NonNull DoubleTapImageView imvCenterLogo, @NonNull ImageView imvFinish,
      @NonNull ImageView imvLeft, @NonNull FrameLayout llayoutMsg, @NonNull MsgView ltvMsg,
      @NonNull MainTabBarRightView rightView, @NonNull RelativeLayout rlFinish,
      @NonNull ImageView sdvAvatar, @NonNull DoubleTapTextView tvCenterLogo,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flCenter = flCenter;
    this.flLeft = flLeft;
    this.imvCenterLogo = imvCenterLogo;
    this.imvFinish = imvFinish;
    this.imvLeft = imvLeft;
    this.llayoutMsg = llayoutMsg;
    this.ltvMsg = ltvMsg;
    this.rightView = rightView;
    this.rlFinish = rlFinish;
    this.sdvAvatar = sdvAvatar;
    this.tvCenterLogo = tvCenterLogo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view without a parent, so it gets no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind always receives
    // the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_maintab_bar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintabBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break leaves id naming the view that was missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_center;
      FrameLayout flCenter = rootView.findViewById(id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.imv_center_logo;
      DoubleTapImageView imvCenterLogo = rootView.findViewById(id);
      if (imvCenterLogo == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.imv_left;
      ImageView imvLeft = rootView.findViewById(id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.llayout_msg;
      FrameLayout llayoutMsg = rootView.findViewById(id);
      if (llayoutMsg == null) {
        break missingId;
      }

      id = R.id.ltv_msg;
      MsgView ltvMsg = rootView.findViewById(id);
      if (ltvMsg == null) {
        break missingId;
      }

      id = R.id.rightView;
      MainTabBarRightView rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_center_logo;
      DoubleTapTextView tvCenterLogo = rootView.findViewById(id);
      if (tvCenterLogo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded.
      return new LayoutMaintabBarBinding((ConstraintLayout) rootView, clRoot, flCenter, flLeft,
          imvCenterLogo, imvFinish, imvLeft, llayoutMsg, ltvMsg, rightView, rlFinish, sdvAvatar,
          tvCenterLogo, tvSearch);
    }
    // Converts the last attempted ID into its resource name for the error message, which names
    // only the first missing view even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
