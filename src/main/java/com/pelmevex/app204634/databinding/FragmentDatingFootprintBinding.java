/*
 * Binds the fragment_dating_footprint layout, whose LinearLayout root must contain four views: an
 * open-VIP view, a RecyclerView, a SwipeRefreshLayout and a VIP layout view. inflate creates the
 * tree and passes the root to bind. bind checks the four ids in field order and builds the object
 * only when all of them are present. Otherwise it throws a NullPointerException naming the missing
 * id.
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
 * Binds the views of layout fragment_dating_footprint.
 */
public final class FragmentDatingFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View openVipButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vipLayout;

  private FragmentDatingFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull View openVipButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View vipLayout) {
    this.rootView = rootView;
    this.openVipButton = openVipButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so the value passed to bind is the same root
    // whether or not a parent was given.
    View root = inflater.inflate(R.layout.fragment_dating_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingFootprintBinding bind(@NonNull View rootView) {
    int id;
    // A break on any lookup skips the rest and leaves id pointing at the failed one. With only
    // vip_layout absent, the other three are found first and the message names vip_layout.
    missingId: {
      id = R.id.open_vip_button;
      View openVipButton = ViewBindings.findChildViewById(rootView, id);
      if (openVipButton == null) {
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

      id = R.id.vip_layout;
      View vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all four lookups.
      return new FragmentDatingFootprintBinding((LinearLayout) rootView, openVipButton,
          recyclerView, swipeRefreshLayout, vipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
