/*
 * Binds the service_menu_popupwindow layout, whose root is itself a CustomRecyclerView. Because of
 * that, bind performs no child lookups: it only checks the root and casts it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;

public final class ServiceMenuPopupwindowBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView recyclerView;

  public ServiceMenuPopupwindowBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_menu_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMenuPopupwindowBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path used elsewhere, since there are no children
    // to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and recyclerView end up as the same object. Any root that is not a
    // CustomRecyclerView throws ClassCastException here.
    CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

    return new ServiceMenuPopupwindowBinding((CustomRecyclerView) rootView, recyclerView);
  }
}
