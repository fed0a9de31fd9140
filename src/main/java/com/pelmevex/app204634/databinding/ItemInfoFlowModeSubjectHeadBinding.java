/*
 * Binds the item_info_flow_mode_subject_head layout: a RelativeLayout root with a top divider and
 * two TextViews. inflate creates the tree and calls bind. bind looks up divider_top, tv_subject
 * and tv_tag in that order and wraps them in an immutable holder. The first missing ID ends
 * binding with an exception naming it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemInfoFlowModeSubjectHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View, so whatever widget carries divider_top binds without a type check.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTag;

  public ItemInfoFlowModeSubjectHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerTop, @NonNull TextView tvSubject, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.tvSubject = tvSubject;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if divider_top is found but tv_subject is
    // not, the message names tv_subject and tv_tag is never searched for.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // This shares the tv_subject ID with the subject foot layout. Each binding resolves it only
      // inside its own root, so the two do not collide.
      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemInfoFlowModeSubjectHeadBinding((RelativeLayout) rootView, dividerTop,
          tvSubject, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
