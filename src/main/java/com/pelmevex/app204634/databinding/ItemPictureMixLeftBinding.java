/*
 * Binds the item_picture_mix_left layout to typed fields. The layout has children numbered 1 to 3
 * of several kinds (ConstraintLayout containers, AspectRatioImageView images, ImageView and
 * CustomSubscript subscript views, title and description TextViews), plus a ClassicModuleTopView,
 * a plain divider View and four Guidelines. inflate creates the tree and passes its root to bind.
 * bind resolves all 24 children by id in a fixed order and constructs the binding only when every
 * one is found. Any absent id ends in a NullPointerException naming that id, so a constructed
 * binding holds only non-null references.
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

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.CustomSubscript;

public final class ItemPictureMixLeftBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root only through getRoot. Unlike the children it
   * is not found by id; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById returns a generic type, and assigning it here inserts a cast. A view with this id
   * but a different class therefore throws ClassCastException inside bind rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout clGoods1;

  @NonNull
  public final ConstraintLayout clGoods2;

  @NonNull
  public final ConstraintLayout clGoods3;

  @NonNull
  public final CustomSubscript csSubscript11;

  @NonNull
  public final CustomSubscript csSubscript12;

  @NonNull
  public final CustomSubscript csSubscript13;

  /**
   * Guidelines are bound like every other child, so removing any of these four ids from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final ImageView ivSubscript1;

  @NonNull
  public final ImageView ivSubscript2;

  @NonNull
  public final ImageView ivSubscript3;

  /**
   * Typed as plain View, so a view of any class under the id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AspectRatioImageView smvImage1;

  @NonNull
  public final AspectRatioImageView smvImage2;

  @NonNull
  public final AspectRatioImageView smvImage3;

  /**
   * Must be declared in the layout as ClassicModuleTopView or a subclass under id top, or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type
   * (three ConstraintLayouts, three CustomSubscripts, four Guidelines, six TextViews), so swapping
   * two positional arguments would still compile and silently bind the wrong views.
   */
  private ItemPictureMixLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoods1, @NonNull ConstraintLayout clGoods2,
      @NonNull ConstraintLayout clGoods3, @NonNull CustomSubscript csSubscript11,
      @NonNull CustomSubscript csSubscript12, @NonNull CustomSubscript csSubscript13,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineHor, @NonNull ImageView ivSubscript1,
      @NonNull ImageView ivSubscript2, @NonNull ImageView ivSubscript3, @NonNull View line,
      @NonNull AspectRatioImageView smvImage1, @NonNull AspectRatioImageView smvImage2,
      @NonNull AspectRatioImageView smvImage3, @NonNull ClassicModuleTopView top,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.clGoods1 = clGoods1;
    this.clGoods2 = clGoods2;
    this.clGoods3 = clGoods3;
    this.csSubscript11 = csSubscript11;
    this.csSubscript12 = csSubscript12;
    this.csSubscript13 = csSubscript13;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineHor = guidelineHor;
    this.ivSubscript1 = ivSubscript1;
    this.ivSubscript2 = ivSubscript2;
    this.ivSubscript3 = ivSubscript3;
    this.line = line;
    this.smvImage1 = smvImage1;
    this.smvImage2 = smvImage2;
    this.smvImage3 = smvImage3;
    this.top = top;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureMixLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureMixLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the view is added at most once, below. Passing parent still
    // gives the root layout params suited to that container. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_mix_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureMixLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a break leaves id holding the first missing
    // view. For example, if cl_goods1 and cl_goods2 exist but cl_goods3 does not, the third check
    // breaks with id = R.id.cl_goods3 and the remaining 21 lookups never run.
    missingId: {
      id = R.id.cl_goods1;
      ConstraintLayout clGoods1 = rootView.findViewById(id);
      if (clGoods1 == null) {
        break missingId;
      }

      id = R.id.cl_goods2;
      ConstraintLayout clGoods2 = rootView.findViewById(id);
      if (clGoods2 == null) {
        break missingId;
      }

      id = R.id.cl_goods3;
      ConstraintLayout clGoods3 = rootView.findViewById(id);
      if (clGoods3 == null) {
        break missingId;
      }

      id = R.id.cs_subscript11;
      CustomSubscript csSubscript11 = rootView.findViewById(id);
      if (csSubscript11 == null) {
        break missingId;
      }

      id = R.id.cs_subscript12;
      CustomSubscript csSubscript12 = rootView.findViewById(id);
      if (csSubscript12 == null) {
        break missingId;
      }

      id = R.id.cs_subscript13;
      CustomSubscript csSubscript13 = rootView.findViewById(id);
      if (csSubscript13 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_hor;
      Guideline guidelineHor = rootView.findViewById(id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = R.id.iv_subscript1;
      ImageView ivSubscript1 = rootView.findViewById(id);
      if (ivSubscript1 == null) {
        break missingId;
      }

      id = R.id.iv_subscript2;
      ImageView ivSubscript2 = rootView.findViewById(id);
      if (ivSubscript2 == null) {
        break missingId;
      }

      id = R.id.iv_subscript3;
      ImageView ivSubscript3 = rootView.findViewById(id);
      if (ivSubscript3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.smv_image1;
      AspectRatioImageView smvImage1 = rootView.findViewById(id);
      if (smvImage1 == null) {
        break missingId;
      }

      id = R.id.smv_image2;
      AspectRatioImageView smvImage2 = rootView.findViewById(id);
      if (smvImage2 == null) {
        break missingId;
      }

      id = R.id.smv_image3;
      AspectRatioImageView smvImage3 = rootView.findViewById(id);
      if (smvImage3 == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new ItemPictureMixLeftBinding((ConstraintLayout) rootView, clGoods1, clGoods2,
          clGoods3, csSubscript11, csSubscript12, csSubscript13, guideline, guideline1, guideline2,
          guidelineHor, ivSubscript1, ivSubscript2, ivSubscript3, line, smvImage1, smvImage2,
          smvImage3, top, tvDesc1, tvDesc2, tvDesc3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Reached only through a break. getResourceName converts id to package:type/entry text for the
    // message, so the exception points at the layout entry rather than a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
