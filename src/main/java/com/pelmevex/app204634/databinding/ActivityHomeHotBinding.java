/*
 * Binds the home-hot screen to a FrameLayout content host, the root LinearLayout again as
 * containerLayout, and a nested toolbar binding. bind finds fl_container, aliases the root, then
 * finds the toolbar view and hands it to BaseToolbarBinding.bind. Any missing id ends in
 * NullPointerException with its resource name.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityHomeHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Wraps the R.id.toolbar view through BaseToolbarBinding, so the toolbar's own children are
   * reached through this object rather than a Toolbar field.
   */
  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  public ActivityHomeHotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout containerLayout, @NonNull BaseToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.containerLayout = containerLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root rather than parent; the root is added manually, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHotBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast comes after fl_container is found, so a wrong-type root with fl_container missing
      // reports the missing view first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Kept as a plain View because only BaseToolbarBinding.bind consumes it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding toolbarBinding = BaseToolbarBinding.bind(toolbar);

      return new ActivityHomeHotBinding((LinearLayout) rootView, flContainer, containerLayout,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
