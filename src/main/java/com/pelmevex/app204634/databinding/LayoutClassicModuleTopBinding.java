/*
 * Gives typed access to the layout_classic_module_top layout. The layout has a ConstraintLayout
 * root, an arrow ImageView and two TextViews. Both inflate overloads feed bind. bind takes the
 * root as clTopicTop, then requires three child IDs in a fixed order, throwing for the first one
 * missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutClassicModuleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as the private root field, because bind assigns both from
   * the view it receives.
   */
  @NonNull
  public final ConstraintLayout clTopicTop;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutClassicModuleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicTop, @NonNull ImageView imvArrow,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopicTop = clTopicTop;
    this.imvArrow = imvArrow;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicModuleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicModuleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_classic_module_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicModuleTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is set. A wrong root type throws ClassCastException here,
      // before any lookup runs, and never reaches the missing-ID path.
      ConstraintLayout clTopicTop = (ConstraintLayout) rootView;

      // From here each lookup records its ID first, so every break leaves id assigned for the
      // throw after the block.
      id = R.id.imv_arrow;
      ImageView imvArrow = rootView.findViewById(id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutClassicModuleTopBinding((ConstraintLayout) rootView, clTopicTop, imvArrow,
          tvRight, tvTitle);
    }
    // Only imv_arrow, tv_right or tv_title can be named here, because the root is never looked up
    // by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
