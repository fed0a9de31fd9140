/*
 * Wraps the layout_floating_actions_menu layout, whose FrameLayout root holds one
 * FloatingActionsMenu. inflate builds the view tree and defers to bind, which finds the menu by ID
 * and is the only path to the private constructor. As a result, floatingActionMenu is never null
 * on a built instance.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class LayoutFloatingActionsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionsMenu floatingActionMenu;

  private LayoutFloatingActionsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionsMenu floatingActionMenu) {
    this.rootView = rootView;
    this.floatingActionMenu = floatingActionMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent to build the root's layout
    // params while still returning the root itself. The root is then added here only when asked.
    View root = inflater.inflate(R.layout.layout_floating_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.floatingActionMenu;
      FloatingActionsMenu floatingActionMenu = rootView.findViewById(id);
      if (floatingActionMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a FrameLayout, after the menu
      // lookup has already succeeded.
      return new LayoutFloatingActionsMenuBinding((FrameLayout) rootView, floatingActionMenu);
    }
    // With a single lookup, id always equals R.id.floatingActionMenu here; getResourceName gives
    // its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
