/*
 * Wraps the item_level layout, whose root is itself a ClassifyLinearLayout and has no children
 * looked up by id, so rootView and llRoot both refer to the same view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ClassifyLinearLayout;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final ClassifyLinearLayout rootView;

  @NonNull
  public final ClassifyLinearLayout llRoot;

  private ItemLevelBinding(@NonNull ClassifyLinearLayout rootView,
      @NonNull ClassifyLinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public ClassifyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, not for attaching by the inflater; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below without any check, so it is rejected here. A non-null
    // root of another type fails that cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ClassifyLinearLayout llRoot = (ClassifyLinearLayout) rootView;

    return new ItemLevelBinding((ClassifyLinearLayout) rootView, llRoot);
  }
}
