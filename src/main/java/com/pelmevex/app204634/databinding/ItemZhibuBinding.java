/*
 * Connects the item_zhibu layout to typed fields. bind finds the image and name children by
 * resource id, and the inflate overloads create the layout before delegating to bind. A missing
 * child stops binding with a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * ItemZhibuBinding for item_zhibu
 */
public final class ItemZhibuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llzhibu;
  @NonNull
  public final TextView tvName;

  @SuppressWarnings("Single Use")
  public ItemZhibuBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout llzhibu,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.llzhibu = llzhibu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhibuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // llzhibu is the root itself rather than a child found by id, so llzhibu and rootView refer
      // to the same LinearLayout and it needs no missing-id check.
      LinearLayout llzhibu = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemZhibuBinding((LinearLayout) rootView, image, llzhibu, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemZhibuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhibuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout parameters. It is added
    // to parent afterwards only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_zhibu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
