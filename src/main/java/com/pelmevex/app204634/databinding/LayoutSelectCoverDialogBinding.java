/*
 * Binds the layout_select_cover_dialog layout, a ConstraintLayout root holding a CoverSelectView,
 * an ImageView and two TextViews. inflate creates the tree and passes it to bind. bind looks up
 * the four children in order and builds the binding only when each is present; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.camera.cover.CoverSelectView;

public final class LayoutSelectCoverDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.coverSelectView, so the view under that id must be a CoverSelectView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CoverSelectView coverSelectView;

  @NonNull
  public final ImageView imvDown;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  public LayoutSelectCoverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverSelectView coverSelectView, @NonNull ImageView imvDown,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.coverSelectView = coverSelectView;
    this.imvDown = imvDown;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_cover_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding bind(@NonNull View rootView) {
    int id;
    // For example, if coverSelectView and imv_down are found but tv_cancel is missing, id holds
    // R.id.tv_cancel and tv_finish is never searched. The thrown message then names tv_cancel.
    missingId: {
      id = R.id.coverSelectView;
      CoverSelectView coverSelectView = ViewBindings.findChildViewById(rootView, id);
      if (coverSelectView == null) {
        break missingId;
      }

      id = R.id.imv_down;
      ImageView imvDown = ViewBindings.findChildViewById(rootView, id);
      if (imvDown == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrongly
      // typed root throws ClassCastException only when every child exists.
      return new LayoutSelectCoverDialogBinding((ConstraintLayout) rootView, coverSelectView,
          imvDown, tvCancel, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
