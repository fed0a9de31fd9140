/*
 * Maps the item_renzheng_local layout onto six typed fields under a RelativeLayout root: a flName
 * frame, an ivLocal image, the app's ScatterAlignTextView satvName, and three TextViews tvLocal,
 * tvMaohao and tvName. Callers inflate it through either inflate overload or wrap an existing tree
 * with bind. Every path ends in bind, which checks the ids in field order and throws on the first
 * one missing. getRoot returns the same RelativeLayout that bind cast, so adding it to a container
 * places the tree the fields point into.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ScatterAlignTextView;

public final class ItemRenzhengLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView ivLocal;

  /**
   * Declared as ScatterAlignTextView rather than TextView, so the view under satv_name must be
   * that custom class for the assignment in bind to succeed.
   */
  @NonNull
  public final ScatterAlignTextView satvName;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvName;

  /**
   * Copies references only and neither finds nor checks views, which is why it is private and
   * reached only from bind.
   */
  private ItemRenzhengLocalBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flName,
      @NonNull ImageView ivLocal, @NonNull ScatterAlignTextView satvName,
      @NonNull TextView tvLocal, @NonNull TextView tvMaohao, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flName = flName;
    this.ivLocal = ivLocal;
    this.satvName = satvName;
    this.tvLocal = tvLocal;
    this.tvMaohao = tvMaohao;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renzheng_local, parent, false);
    // Adding here, instead of inflating with attachToRoot true, keeps root as the layout's own
    // root, which bind needs; attaching during inflation would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order fl_name, iv_local, satv_name, tv_local, tv_maohao, tv_name; for
    // example, a layout lacking both iv_local and tv_local is reported as missing iv_local.
    missingId: {
      id = R.id.fl_name;
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = rootView.findViewById(id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.satv_name;
      ScatterAlignTextView satvName = rootView.findViewById(id);
      if (satvName == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = rootView.findViewById(id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRenzhengLocalBinding((RelativeLayout) rootView, flName, ivLocal, satvName,
          tvLocal, tvMaohao, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
