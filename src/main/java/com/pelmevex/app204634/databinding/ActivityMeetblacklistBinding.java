/*
 * Wraps an inflated activity_meetblacklist layout and exposes its back button, RecyclerView and
 * SwipeRefreshLayout as fields. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor. As a result, a binding never exists with one of those views missing.
 * bind looks the three children up in a fixed order and throws at the first absent one. The root
 * must be a LinearLayout, because bind casts it to that type.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_meetblacklist.
 */
public final class ActivityMeetblacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned
   * non-null.
   */
  private ActivityMeetblacklistBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout attributes from XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // added to the parent by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meetblacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first view not
    // found. For example, if back_button resolves but recyclerView does not, the message ends with
    // the resource name of recyclerView.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityMeetblacklistBinding((LinearLayout) rootView, backButton, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
