/*
 * Binds the service_detail_bottom_dialog layout, a LinearLayout holding two divider views and
 * three text views. Callers inflate through inflate, which delegates to bind, or pass an existing
 * tree to bind directly. bind looks up the five children in a fixed order and throws on the first
 * one that is missing, naming it by resource name.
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

public final class ServiceDetailBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelFollow;

  @NonNull
  public final TextView tvViewHome;

  public ServiceDetailBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelFollow, @NonNull TextView tvViewHome) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.tvCancel = tvCancel;
    this.tvCancelFollow = tvCancelFollow;
    this.tvViewHome = tvViewHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params. Any
    // attaching is done in the next step, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.service_detail_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailBottomDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The two dividers are typed as plain View, so any widget class carrying these ids satisfies
      // the lookup. Only absence fails.
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // If both dividers are found but tv_cancel is missing, id holds R.id.tv_cancel when the
      // block is left, and that name appears in the exception.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_follow;
      TextView tvCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFollow == null) {
        break missingId;
      }

      id = R.id.tv_view_home;
      TextView tvViewHome = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ServiceDetailBottomDialogBinding((LinearLayout) rootView, dividerOne, dividerTwo,
          tvCancel, tvCancelFollow, tvViewHome);
    }
    // Only reached through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
