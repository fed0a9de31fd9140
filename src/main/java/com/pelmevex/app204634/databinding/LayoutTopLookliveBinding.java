/*
 * Binds the layout_top_looklive tree: a RelativeLayout root with three ImageViews, three
 * LinearLayouts, a RecyclerView and five TextViews, twelve children in all. Its two inflate
 * overloads build the tree from the layout resource, optionally add it to a parent, and pass the
 * root to bind. bind resolves the twelve children one by one, in the same order as the fields and
 * constructor parameters. The first missing id therefore stops the chain and is the one named in
 * the thrown NullPointerException. The object holds only these view references and keeps no other
 * state.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutTopLookliveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddTopLooklive;

  @NonNull
  public final ImageView ivAvaterTopStartliveProcessing;

  @NonNull
  public final ImageView ivFinishTopStartliveProcessing;

  @NonNull
  public final LinearLayout llHotTopStartliveProcessing;

  @NonNull
  public final LinearLayout llInfoTopStartliveProcessing;

  /**
   * Declared as a LinearLayout, so the view under rl_info_top_looklive must be of that class; a
   * view of another class would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout rlInfoTopLooklive;

  /**
   * The layout must declare the AndroidX RecyclerView class for this id, or bind's assignment
   * fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvDurationTopStartliveProcessing;

  @NonNull
  public final TextView tvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvNameTopLooklive;

  @NonNull
  public final TextView tvNameTopStartliveProcessing;

  @NonNull
  public final TextView tvNumLookerTopLooklive;

  /**
   * Takes every child already resolved; bind guarantees that none is null, while a direct call
   * relies on the caller honouring the NonNull annotations.
   */
  public LayoutTopLookliveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddTopLooklive, @NonNull ImageView ivAvaterTopStartliveProcessing,
      @NonNull ImageView ivFinishTopStartliveProcessing,
      @NonNull LinearLayout llHotTopStartliveProcessing,
      @NonNull LinearLayout llInfoTopStartliveProcessing, @NonNull LinearLayout rlInfoTopLooklive,
      @NonNull RecyclerView rvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvDurationTopStartliveProcessing,
      @NonNull TextView tvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvNameTopLooklive, @NonNull TextView tvNameTopStartliveProcessing,
      @NonNull TextView tvNumLookerTopLooklive) {
    this.rootView = rootView;
    this.ivAddTopLooklive = ivAddTopLooklive;
    this.ivAvaterTopStartliveProcessing = ivAvaterTopStartliveProcessing;
    this.ivFinishTopStartliveProcessing = ivFinishTopStartliveProcessing;
    this.llHotTopStartliveProcessing = llHotTopStartliveProcessing;
    this.llInfoTopStartliveProcessing = llInfoTopStartliveProcessing;
    this.rlInfoTopLooklive = rlInfoTopLooklive;
    this.rvLeaderboardTopStartliveProcessing = rvLeaderboardTopStartliveProcessing;
    this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
    this.tvLeaderboardTopStartliveProcessing = tvLeaderboardTopStartliveProcessing;
    this.tvNameTopLooklive = tvNameTopLooklive;
    this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
    this.tvNumLookerTopLooklive = tvNumLookerTopLooklive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent-derived layout params on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the tree is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_top_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopLookliveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from here in constructor-parameter order. Each null check breaks out of the
      // labelled block, so no later lookup executes after a miss.
      id = R.id.iv_add_top_looklive;
      ImageView ivAddTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopLooklive == null) {
        break missingId;
      }

      id = R.id.iv_avater_top_startlive_processing;
      ImageView ivAvaterTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvaterTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_finish_top_startlive_processing;
      ImageView ivFinishTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_hot_top_startlive_processing;
      LinearLayout llHotTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llHotTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_info_top_startlive_processing;
      LinearLayout llInfoTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rl_info_top_looklive;
      LinearLayout rlInfoTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoTopLooklive == null) {
        break missingId;
      }

      // Example: if the first six views exist but this RecyclerView does not, id equals
      // R.id.rv_leaderboard_top_startlive_processing at the break, the five TextView lookups are
      // skipped, and the message names that id.
      id = R.id.rv_leaderboard_top_startlive_processing;
      RecyclerView rvLeaderboardTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_duration_top_startlive_processing;
      TextView tvDurationTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top_startlive_processing;
      TextView tvLeaderboardTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_name_top_looklive;
      TextView tvNameTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopLooklive == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView tvNameTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopStartliveProcessing == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, control falls through to the constructor call.
      id = R.id.tv_num_looker_top_looklive;
      TextView tvNumLookerTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLookerTopLooklive == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root must be a RelativeLayout for
      // the cast to succeed.
      return new LayoutTopLookliveBinding((RelativeLayout) rootView, ivAddTopLooklive,
          ivAvaterTopStartliveProcessing, ivFinishTopStartliveProcessing,
          llHotTopStartliveProcessing, llInfoTopStartliveProcessing, rlInfoTopLooklive,
          rvLeaderboardTopStartliveProcessing, tvDurationTopStartliveProcessing,
          tvLeaderboardTopStartliveProcessing, tvNameTopLooklive, tvNameTopStartliveProcessing,
          tvNumLookerTopLooklive);
    }
    // id still holds the last value assigned before the break, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
