/*
 * View binding for the activity_datinghome layout, whose root is a LinearLayout and which has no
 * other bound views. Both inflate methods inflate the layout and pass the root to bind, which
 * casts it and wraps it.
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
 * Binds the views of layout activity_datinghome.
 */
public final class ActivityDatinghomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDatinghomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datinghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinghomeBinding bind(@NonNull View rootView) {
    // Rejects a null root even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDatinghomeBinding((LinearLayout) rootView);
  }
}
