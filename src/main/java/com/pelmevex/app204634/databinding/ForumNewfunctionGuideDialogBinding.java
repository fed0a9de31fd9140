/*
 * Holds the views of the forum_newfunction_guide_dialog layout: the RLinearLayout root and the
 * RTextView with id tv_i_know. Inflation runs along one path into bind, which stops with a named
 * error if that text view is missing, so any binding bind returns has both fields set.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ForumNewfunctionGuideDialogBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RTextView confirmTextView;

  public ForumNewfunctionGuideDialogBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView confirmTextView) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it. The view is
    // added to parent afterwards only when the caller asks for it.
    View root = inflater.inflate(R.layout.forum_newfunction_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumNewfunctionGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_i_know;
      RTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not an RLinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new ForumNewfunctionGuideDialogBinding((RLinearLayout) rootView, confirmTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
