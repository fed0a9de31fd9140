/*
 * Gives typed access to the views of the item_picture_tasks layout under a ConstraintLayout root.
 * The children are a Guideline, three ImageViews, a ClassicModuleTopView and three TextViews.
 * inflate builds the layout and hands the root to bind. bind looks up the eight children by ID in
 * a fixed order and constructs the binding only when all are found; otherwise it throws and names
 * the first missing ID. Nothing is reassigned after construction, so one instance stays tied to
 * one inflated view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemPictureTasksBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout's top-level view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView smvImage1;

  @NonNull
  public final ImageView smvImage2;

  @NonNull
  public final ImageView smvImage3;

  /**
   * Cast to ClassicModuleTopView when found. If a view with this ID has another type, bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Called only from bind, once all eight lookups have returned non-null views.
   */
  private ItemPictureTasksBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView smvImage1, @NonNull ImageView smvImage2, @NonNull ImageView smvImage3,
      @NonNull ClassicModuleTopView top, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.smvImage1 = smvImage1;
    this.smvImage2 = smvImage2;
    this.smvImage3 = smvImage3;
    this.top = top;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below. That addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureTasksBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept in id so that a break out of the labelled block still knows
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.smv_image1;
      ImageView smvImage1 = (ImageView) rootView.findViewById(id);
      if (smvImage1 == null) {
        break missingId;
      }

      id = R.id.smv_image2;
      ImageView smvImage2 = (ImageView) rootView.findViewById(id);
      if (smvImage2 == null) {
        break missingId;
      }

      id = R.id.smv_image3;
      ImageView smvImage3 = (ImageView) rootView.findViewById(id);
      if (smvImage3 == null) {
        break missingId;
      }

      // Some views are found but cast to a specific class, as here. A matching ID on a view of the
      // wrong type fails the cast rather than the null check.
      id = R.id.top;
      ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A wrong root type therefore shows up
      // as ClassCastException only when every child is present.
      return new ItemPictureTasksBinding((ConstraintLayout) rootView, guideline, smvImage1,
          smvImage2, smvImage3, top, tvTitle1, tvTitle2, tvTitle3);
    }
    // Builds the message from the resource name of the failed ID. For example, if smv_image2 is
    // absent, smv_image3 and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
