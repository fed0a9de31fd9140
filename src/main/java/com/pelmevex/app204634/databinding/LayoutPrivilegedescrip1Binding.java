/*
 * Wraps the inflated layout_privilegedescrip1 layout, whose root is a NestedScrollView, as a
 * ViewBinding with no child fields. inflate creates the view tree and hands it to bind, which only
 * checks the root for null and casts it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutPrivilegedescrip1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutPrivilegedescrip1Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privilegedescrip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivilegedescrip1Binding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation. A root of any type other than NestedScrollView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPrivilegedescrip1Binding((NestedScrollView) rootView);
  }
}
