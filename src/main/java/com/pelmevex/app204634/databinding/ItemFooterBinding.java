/*
 * Gives typed access to an item_footer row holding a progress bar, four footer text views, two
 * empty-state blocks and a message area. bind first takes the root FrameLayout itself as flRoot,
 * then resolves thirteen children by id one after another, and builds the holder only once every
 * one is found. A single missing child aborts the whole bind with a NullPointerException naming
 * that id, so the layout and this lookup list must change together.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * A view binding for {@link android.widget.FrameLayout} represented by the
 * {@code item_footer.xml} layout file.
 */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView iconPaiReplyEmpty;

  @NonNull
  public final ImageView ivImageEmpty;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llImageEmpty;

  /**
   * Typed as RelativeLayout, and bind looks it up with that type. A layout that makes this view
   * another group type therefore makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPermissionMsg;

  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final RelativeLayout rlPaiReplyEmpty;

  @NonNull
  public final TextView tvFooterAgain;

  @NonNull
  public final TextView tvFooterLoadAll;

  @NonNull
  public final TextView tvFooterLoadmore;

  @NonNull
  public final TextView tvFooterNomore;

  @NonNull
  public final TextView tvImageEmpty;

  @NonNull
  public final TextView tvMsg;

  private ItemFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView iconPaiReplyEmpty, @NonNull ImageView ivImageEmpty,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llImageEmpty,
      @NonNull RelativeLayout llPermissionMsg, @NonNull ProgressBar proFooter,
      @NonNull RelativeLayout rlPaiReplyEmpty, @NonNull TextView tvFooterAgain,
      @NonNull TextView tvFooterLoadAll, @NonNull TextView tvFooterLoadmore,
      @NonNull TextView tvFooterNomore, @NonNull TextView tvImageEmpty, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.iconPaiReplyEmpty = iconPaiReplyEmpty;
    this.ivImageEmpty = ivImageEmpty;
    this.llFooter = llFooter;
    this.llImageEmpty = llImageEmpty;
    this.llPermissionMsg = llPermissionMsg;
    this.proFooter = proFooter;
    this.rlPaiReplyEmpty = rlPaiReplyEmpty;
    this.tvFooterAgain = tvFooterAgain;
    this.tvFooterLoadAll = tvFooterLoadAll;
    this.tvFooterLoadmore = tvFooterLoadmore;
    this.tvFooterNomore = tvFooterNomore;
    this.tvImageEmpty = tvImageEmpty;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is returned unattached unless
    // attachToParent is true, in which case a null parent throws.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and if several children are missing only the first is
    // reported. For example, with both pro_footer and tv_msg absent, the message names pro_footer.
    missingId: {
      // Taken from the root without any lookup and before id is first assigned. Java's
      // definite-assignment rule still holds at the error line, because every break below follows
      // an assignment to id.
      FrameLayout flRoot = (FrameLayout) rootView;

      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // instead of reaching the missing-id path.
      id = R.id.icon_pai_reply_empty;
      ImageView iconPaiReplyEmpty = rootView.findViewById(id);
      if (iconPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.iv_image_empty;
      ImageView ivImageEmpty = rootView.findViewById(id);
      if (ivImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_image_empty;
      LinearLayout llImageEmpty = rootView.findViewById(id);
      if (llImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_permission_msg;
      RelativeLayout llPermissionMsg = rootView.findViewById(id);
      if (llPermissionMsg == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      id = R.id.rl_pai_reply_empty;
      RelativeLayout rlPaiReplyEmpty = rootView.findViewById(id);
      if (rlPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_footer_again;
      TextView tvFooterAgain = rootView.findViewById(id);
      if (tvFooterAgain == null) {
        break missingId;
      }

      id = R.id.tv_footer_load_all;
      TextView tvFooterLoadAll = rootView.findViewById(id);
      if (tvFooterLoadAll == null) {
        break missingId;
      }

      id = R.id.tv_footer_loadmore;
      TextView tvFooterLoadmore = rootView.findViewById(id);
      if (tvFooterLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_footer_nomore;
      TextView tvFooterNomore = rootView.findViewById(id);
      if (tvFooterNomore == null) {
        break missingId;
      }

      id = R.id.tv_image_empty;
      TextView tvImageEmpty = rootView.findViewById(id);
      if (tvImageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView and flRoot are the same FrameLayout instance.
      return new ItemFooterBinding((FrameLayout) rootView, flRoot, iconPaiReplyEmpty, ivImageEmpty,
          llFooter, llImageEmpty, llPermissionMsg, proFooter, rlPaiReplyEmpty, tvFooterAgain,
          tvFooterLoadAll, tvFooterLoadmore, tvFooterNomore, tvImageEmpty, tvMsg);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
