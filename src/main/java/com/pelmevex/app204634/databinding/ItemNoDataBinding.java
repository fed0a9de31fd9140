/*
 * Binds the item_no_data layout, a LinearLayout root with an ImageView and a TextView.
 * llLoadingviewEmptyTop is not looked up: bind assigns it the root view itself, so it is the same
 * object that getRoot() returns.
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

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmptyTop;

  @NonNull
  public final LinearLayout llLoadingviewEmptyTop;

  @NonNull
  public final TextView tvMessage;

  private ItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmptyTop,
      @NonNull LinearLayout llLoadingviewEmptyTop, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imvEmptyTop = imvEmptyTop;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached; a true attachToParent adds the root to parent
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = (ImageView) rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      // The root is reused for this field and cast to LinearLayout. A root of another type throws
      // ClassCastException here, after imv_empty_top has already been found.
      LinearLayout llLoadingviewEmptyTop = (LinearLayout) rootView;

      // tv_message is the last check. If it is missing, id is now R.id.tv_message, which the code
      // below turns into its name.
      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemNoDataBinding((LinearLayout) rootView, imvEmptyTop, llLoadingviewEmptyTop,
          tvMessage);
    }
    // Only reached after a lookup returns null, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
