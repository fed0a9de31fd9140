/*
 * Connects the layout_channel_tab layout, whose root is itself a QFSlidingTabLayout, to a binding
 * with no child lookups. bind only checks for null and casts, so the inflate overloads never
 * report a missing view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * LayoutChannelTabBinding for layout_channel_tab
 */
public final class LayoutChannelTabBinding implements ViewBinding {
  @NonNull
  public final QFSlidingTabLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @SuppressWarnings("Single Use")
  public LayoutChannelTabBinding(@NonNull QFSlidingTabLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public QFSlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabBinding bind(@NonNull View rootView) {
    // No id lookup can report a missing view, so this null check is the only guard. A non-null
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabLayout and rootView end up as the same object.
    QFSlidingTabLayout tabLayout = (QFSlidingTabLayout) rootView;

    return new LayoutChannelTabBinding((QFSlidingTabLayout) rootView, tabLayout);
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_channel_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
