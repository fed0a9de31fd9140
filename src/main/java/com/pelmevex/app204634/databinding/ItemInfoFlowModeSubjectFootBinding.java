/*
 * Binds the item_info_flow_mode_subject_foot layout: a LinearLayout root holding one TextView.
 * inflate builds the tree and passes it to bind. bind finds tv_subject and stores it, with the
 * root, in an immutable holder, or throws naming the missing ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemInfoFlowModeSubjectFootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSubject;

  public ItemInfoFlowModeSubjectFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding bind(@NonNull View rootView) {
    int id;
    // One lookup, so a break here always reports tv_subject.
    missingId: {
      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new ItemInfoFlowModeSubjectFootBinding((LinearLayout) rootView, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
