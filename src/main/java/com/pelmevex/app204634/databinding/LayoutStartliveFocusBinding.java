/*
 * Wraps the focus layout (a FrameLayout root with an inner View and an outer FrameLayout) in one
 * object whose fields give typed access to those views. Both inflate overloads end in bind, and
 * callers holding an already inflated view can call bind directly. bind looks up each required id
 * under the root and either builds the binding or throws, naming the first id it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout layout_startlive_focus.
 */
public final class LayoutStartliveFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewFocusInner;

  @NonNull
  public final FrameLayout viewFocusOuter;

  private LayoutStartliveFocusBinding(@NonNull FrameLayout rootView, @NonNull View viewFocusInner,
      @NonNull FrameLayout viewFocusOuter) {
    this.rootView = rootView;
    this.viewFocusInner = viewFocusInner;
    this.viewFocusOuter = viewFocusOuter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so the root takes layout params from parent
    // without being attached; attaching is done by hand below. Passing true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_startlive_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveFocusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break leaves it on the first missing
    // view, which the lines after the block turn into the exception message.
    missingId: {
      id = R.id.view_focus_inner;
      View viewFocusInner = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusInner == null) {
        break missingId;
      }

      id = R.id.view_focus_outer;
      FrameLayout viewFocusOuter = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusOuter == null) {
        break missingId;
      }

      return new LayoutStartliveFocusBinding((FrameLayout) rootView, viewFocusInner,
          viewFocusOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
