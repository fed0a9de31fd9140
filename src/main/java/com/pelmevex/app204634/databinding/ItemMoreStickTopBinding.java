/*
 * Binds the item_more_stick_top layout, whose LinearLayout root is exposed both through getRoot()
 * and as the public field llTop. bind searches only for img_down and tv_view_more. llTop is taken
 * from the root by a cast, so it has no id check of its own.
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

public final class ItemMoreStickTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvViewMore;

  private ItemMoreStickTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
      @NonNull LinearLayout llTop, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.llTop = llTop;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreStickTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreStickTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_more_stick_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreStickTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = (ImageView) rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      // llTop is the root itself, not a child found by id. A root that is not a LinearLayout
      // throws ClassCastException here, after img_down has already been found.
      LinearLayout llTop = (LinearLayout) rootView;

      // id is set again before this lookup, so a missing tv_view_more is reported under its own
      // name.
      id = R.id.tv_view_more;
      TextView tvViewMore = (TextView) rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ItemMoreStickTopBinding((LinearLayout) rootView, imgDown, llTop, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
