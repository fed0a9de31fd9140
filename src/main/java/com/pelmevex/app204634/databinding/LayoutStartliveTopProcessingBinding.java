/*
 * Gives typed access to the top bar layout: a LinearLayout root holding two ImageViews, a
 * RecyclerView and three TextViews. LayoutStartliveProcessingBinding.bind reaches it through bind
 * on the view it found for layout_top_processing, and the inflate overloads let it be inflated on
 * its own. bind checks the six ids in field order and throws, naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout layout_startlive_top_processing.
 */
public final class LayoutStartliveTopProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarTopStartliveProcessing;

  @NonNull
  public final ImageView ivFinishTopStartliveProcessing;

  @NonNull
  public final RecyclerView rvLeaderboardTopStartliveProcessing;

  @NonNull
  public final TextView tvDurationTopStartliveProcessing;

  @NonNull
  public final TextView tvHotTopStartliveProcessing;

  @NonNull
  public final TextView tvNameTopStartliveProcessing;

  private LayoutStartliveTopProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarTopStartliveProcessing,
      @NonNull ImageView ivFinishTopStartliveProcessing,
      @NonNull RecyclerView rvLeaderboardTopStartliveProcessing,
      @NonNull TextView tvDurationTopStartliveProcessing,
      @NonNull TextView tvHotTopStartliveProcessing,
      @NonNull TextView tvNameTopStartliveProcessing) {
    this.rootView = rootView;
    this.ivAvatarTopStartliveProcessing = ivAvatarTopStartliveProcessing;
    this.ivFinishTopStartliveProcessing = ivFinishTopStartliveProcessing;
    this.rvLeaderboardTopStartliveProcessing = rvLeaderboardTopStartliveProcessing;
    this.tvDurationTopStartliveProcessing = tvDurationTopStartliveProcessing;
    this.tvHotTopStartliveProcessing = tvHotTopStartliveProcessing;
    this.tvNameTopStartliveProcessing = tvNameTopStartliveProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveTopProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveTopProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is inflated with parent only for
    // layout params, then attached by addView when asked. A true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_startlive_top_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveTopProcessingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_avatar_top_startlive_processing;
      // Lookups start from the root's children, so the root LinearLayout itself can never match
      // one of these ids. A match of the wrong type throws a ClassCastException here rather than
      // reaching the missing-id path.
      ImageView ivAvatarTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_finish_top_startlive_processing;
      ImageView ivFinishTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishTopStartliveProcessing == null) {
        break missingId;
      }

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

      id = R.id.tv_hot_top_startlive_processing;
      TextView tvHotTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_name_top_startlive_processing;
      TextView tvNameTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTopStartliveProcessing == null) {
        break missingId;
      }

      // When this binding is built through the processing layout, the root here is the included
      // view, and this cast fails if that view is not a LinearLayout.
      return new LayoutStartliveTopProcessingBinding((LinearLayout) rootView,
          ivAvatarTopStartliveProcessing, ivFinishTopStartliveProcessing,
          rvLeaderboardTopStartliveProcessing, tvDurationTopStartliveProcessing,
          tvHotTopStartliveProcessing, tvNameTopStartliveProcessing);
    }
    // For example, a missing tv_hot_top_startlive_processing yields "Missing required view with
    // ID: " followed by the package and ":id/tv_hot_top_startlive_processing". Ids later in the
    // list are not checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
