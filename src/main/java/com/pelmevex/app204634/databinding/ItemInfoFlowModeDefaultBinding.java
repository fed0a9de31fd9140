/*
 * Binds the item_info_flow_mode_default layout: a LinearLayout root, a bottom divider view and a
 * bottom LinearLayout. inflate creates the tree and calls bind. bind looks up the two children in
 * order and builds an immutable holder. The first missing ID stops binding with an exception that
 * names it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemInfoFlowModeDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class with the bottom_divider ID binds without a cast
   * failure.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout llBottom;

  public ItemInfoFlowModeDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching stays explicit. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeDefaultBinding bind(@NonNull View rootView) {
    int id;
    // bottom_divider is checked before ll_bottom. If both are absent, the message names
    // bottom_divider only.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ItemInfoFlowModeDefaultBinding((LinearLayout) rootView, bottomDivider, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
