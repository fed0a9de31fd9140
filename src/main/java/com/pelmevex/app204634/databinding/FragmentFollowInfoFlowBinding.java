/*
 * Wraps the fragment_follow_info_flow layout, which has a LinearLayout root and no child views
 * bound by id. inflate builds the tree and passes its root to bind, which checks only that the
 * root is non-null and a LinearLayout.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout fragment_follow_info_flow.
 */
public final class FragmentFollowInfoFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFollowInfoFlowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the inflater's result is always passed to bind, so bind
    // never receives null from this path.
    View root = inflater.inflate(R.layout.fragment_follow_info_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowInfoFlowBinding bind(@NonNull View rootView) {
    // This explicit null test is the only check, since no child lookup exists to fail first. A
    // non-null root of another class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFollowInfoFlowBinding((LinearLayout) rootView);
  }
}
