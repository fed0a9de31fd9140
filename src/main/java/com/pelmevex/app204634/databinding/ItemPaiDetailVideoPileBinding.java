/*
 * Binds the item_pai_detail_video_pile layout, whose root is itself an ImageView. The binding
 * therefore holds only that root, and bind just checks and casts it, reached through inflate or
 * called directly.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPaiDetailVideoPileBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemPaiDetailVideoPileBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailVideoPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies the root's LayoutParams. The adding happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_detail_video_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailVideoPileBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException named rootView, before the
    // cast. A root that is not an ImageView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaiDetailVideoPileBinding((ImageView) rootView);
  }
}
