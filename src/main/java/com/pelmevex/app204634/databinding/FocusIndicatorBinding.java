/*
 * Wraps the views of the focus_indicator layout in typed final fields so callers skip repeated id
 * lookups. Both inflate overloads end in bind, which checks that the one required child,
 * focus_view, exists and then builds the holder. The indicator layout is not looked up by id; bind
 * casts the root itself, so a root of another type fails with ClassCastException.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.livelib.view.FocusIndicatorRotateLayout;

public final class FocusIndicatorBinding implements ViewBinding {
  @NonNull
  public final FocusIndicatorRotateLayout rootView;

  /**
   * When built by bind this is the same object as rootView, because the cast root is passed to the
   * constructor for both slots.
   */
  @NonNull
  public final FocusIndicatorRotateLayout indicatorLayout;

  @NonNull
  public final View focusView;

  public FocusIndicatorBinding(@NonNull FocusIndicatorRotateLayout rootView,
      @NonNull FocusIndicatorRotateLayout indicatorLayout, @NonNull View focusView) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public FocusIndicatorRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.focus_indicator, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null and false, so it returns a view with no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    FocusIndicatorRotateLayout indicatorLayout = (FocusIndicatorRotateLayout) rootView;

    int id;
    missingId: {
      id = R.id.focus_view;
      // If focus_view is absent, the break skips the return and leaves id holding R.id.focus_view,
      // so the exception names that resource.
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      return new FocusIndicatorBinding(indicatorLayout, indicatorLayout, focusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
