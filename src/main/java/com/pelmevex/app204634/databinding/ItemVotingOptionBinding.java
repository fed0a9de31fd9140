/*
 * Connects the item_voting_option layout to typed fields for its root LinearLayout, a divider, an
 * ExtendedEditText, an ImageView and a TextView. The inflate overloads build the layout and hand
 * the new view to bind. bind resolves every child by resource id and either returns a fully
 * populated binding or throws. A NullPointerException carrying the resource name of the first
 * absent child is the only failure path for a lookup, so no field is left null.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.widget.ExtendedEditText;

/**
 * ItemVotingOptionBinding for item_voting_option
 */
public final class ItemVotingOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedEditText etOptionContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvOptionName;

  @SuppressWarnings("Single Use")
  public ItemVotingOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ExtendedEditText etOptionContent, @NonNull ImageView ivCancel,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.etOptionContent = etOptionContent;
    this.ivCancel = ivCancel;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotingOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the child that was missing. Lookups run in field order, so with both divider and
    // iv_cancel absent the error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_option_content;
      ExtendedEditText etOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (etOptionContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemVotingOptionBinding((LinearLayout) rootView, divider, etOptionContent,
          ivCancel, tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
