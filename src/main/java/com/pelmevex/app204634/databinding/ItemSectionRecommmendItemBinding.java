/*
 * Binds the item_section_recommmend_item layout to a typed object holding an ImageView
 * simpleDraweeView and a TextView tvTitle under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and then call bind. bind resolves simpleDraweeView and tv_title, and throws a
 * NullPointerException with the resource name of whichever lookup fails first.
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

public final class ItemSectionRecommmendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain ImageView, so any ImageView subclass under this id binds, and callers get
   * only ImageView methods without a cast.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private ItemSectionRecommmendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is required whenever attachToParent is true, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_section_recommmend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionRecommmendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups in order; for example, a layout carrying tv_title but no simpleDraweeView id
    // fails on the first and reports simpleDraweeView.
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSectionRecommmendItemBinding((ConstraintLayout) rootView, simpleDraweeView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
