/*
 * Wraps the fragment_pai_friend_empty_layout layout, whose root is a LinearLayout holding one
 * required child, mark_topic. inflate creates the tree and passes it to bind, which checks for
 * that single child and either returns a binding or throws.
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

/** LCOV_EXCL_START */
public final class FragmentPaiFriendEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id is accepted without a cast.
   */
  @NonNull
  public final View markTopic;

  private FragmentPaiFriendEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View markTopic) {
    this.rootView = rootView;
    this.markTopic = markTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_pai_friend_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiFriendEmptyLayoutBinding bind(@NonNull View rootView) {
    // With just one view to check, a direct if replaces the labeled block used for longer lists.
    int id = R.id.mark_topic;
    View markTopic = rootView.findViewById(id);
    if (markTopic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown before any binding exists, so callers never see a partially filled instance.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentPaiFriendEmptyLayoutBinding((LinearLayout) rootView, markTopic);
  }
}
/** LCOV_EXCL_STOP */
