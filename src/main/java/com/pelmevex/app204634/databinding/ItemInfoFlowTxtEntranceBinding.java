/*
 * Binds the item_info_flow_txt_entrance layout, rooted at a ConstraintLayout, to typed fields.
 * These are a ClassicModuleTopView, three CustomSubscripts, three RelativeLayouts, six TextViews
 * named first, second and third site title and content, and two plain Views, dividerFirst and
 * dividerSecond. Callers get a binding either from inflate, which inflates the layout and then
 * binds its root, or by calling bind on a root they already hold. bind checks all fifteen child
 * ids in a fixed order and throws on the first missing one, so a returned binding never holds a
 * null field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.CustomSubscript;

public final class ItemInfoFlowTxtEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript1;

  @NonNull
  public final CustomSubscript csSubscript2;

  @NonNull
  public final CustomSubscript csSubscript3;

  /**
   * Typed only as View, so callers get no widget-specific methods on the dividers; bind still
   * requires both to exist.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final RelativeLayout rlSiteFirst;

  @NonNull
  public final RelativeLayout rlSiteSecond;

  @NonNull
  public final RelativeLayout rlSiteThird;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvFirstSiteContent;

  @NonNull
  public final TextView tvFirstSiteTitle;

  @NonNull
  public final TextView tvSecondSiteContent;

  @NonNull
  public final TextView tvSecondSiteTitle;

  @NonNull
  public final TextView tvThirdSiteContent;

  @NonNull
  public final TextView tvThirdSiteTitle;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument
   * before passing it in.
   */
  private ItemInfoFlowTxtEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSubscript csSubscript1, @NonNull CustomSubscript csSubscript2,
      @NonNull CustomSubscript csSubscript3, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull RelativeLayout rlSiteFirst,
      @NonNull RelativeLayout rlSiteSecond, @NonNull RelativeLayout rlSiteThird,
      @NonNull ClassicModuleTopView top, @NonNull TextView tvFirstSiteContent,
      @NonNull TextView tvFirstSiteTitle, @NonNull TextView tvSecondSiteContent,
      @NonNull TextView tvSecondSiteTitle, @NonNull TextView tvThirdSiteContent,
      @NonNull TextView tvThirdSiteTitle) {
    this.rootView = rootView;
    this.csSubscript1 = csSubscript1;
    this.csSubscript2 = csSubscript2;
    this.csSubscript3 = csSubscript3;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.rlSiteFirst = rlSiteFirst;
    this.rlSiteSecond = rlSiteSecond;
    this.rlSiteThird = rlSiteThird;
    this.top = top;
    this.tvFirstSiteContent = tvFirstSiteContent;
    this.tvFirstSiteTitle = tvFirstSiteTitle;
    this.tvSecondSiteContent = tvSecondSiteContent;
    this.tvSecondSiteTitle = tvSecondSiteTitle;
    this.tvThirdSiteContent = tvThirdSiteContent;
    this.tvThirdSiteTitle = tvThirdSiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowTxtEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowTxtEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind needs; parent only
    // supplies layout params. With attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_info_flow_txt_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowTxtEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks out of the labelled block to the throw below;
    // reaching the return means all fifteen views were found. Checks follow field order, so if
    // cs_subscript2 and tv_third_site_title are both absent the message names cs_subscript2.
    missingId: {
      CustomSubscript csSubscript1 = (CustomSubscript) rootView.findViewById(R.id.cs_subscript1);
      if (csSubscript1 == null) {
        id = R.id.cs_subscript1;
        break missingId;
      }

      CustomSubscript csSubscript2 = (CustomSubscript) rootView.findViewById(R.id.cs_subscript2);
      if (csSubscript2 == null) {
        id = R.id.cs_subscript2;
        break missingId;
      }

      CustomSubscript csSubscript3 = (CustomSubscript) rootView.findViewById(R.id.cs_subscript3);
      if (csSubscript3 == null) {
        id = R.id.cs_subscript3;
        break missingId;
      }

      // Plain View lookups need no cast, so a view of any type under this id is accepted.
      View dividerFirst = rootView.findViewById(R.id.divider_first);
      if (dividerFirst == null) {
        id = R.id.divider_first;
        break missingId;
      }

      View dividerSecond = rootView.findViewById(R.id.divider_second);
      if (dividerSecond == null) {
        id = R.id.divider_second;
        break missingId;
      }

      RelativeLayout rlSiteFirst = (RelativeLayout) rootView.findViewById(R.id.rl_site_first);
      if (rlSiteFirst == null) {
        id = R.id.rl_site_first;
        break missingId;
      }

      RelativeLayout rlSiteSecond = (RelativeLayout) rootView.findViewById(R.id.rl_site_second);
      if (rlSiteSecond == null) {
        id = R.id.rl_site_second;
        break missingId;
      }

      RelativeLayout rlSiteThird = (RelativeLayout) rootView.findViewById(R.id.rl_site_third);
      if (rlSiteThird == null) {
        id = R.id.rl_site_third;
        break missingId;
      }

      ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      // Within each site, content is looked up before title, matching field order. This only
      // affects which id is reported when several are missing.
      TextView tvFirstSiteContent = (TextView) rootView.findViewById(R.id.tv_first_site_content);
      if (tvFirstSiteContent == null) {
        id = R.id.tv_first_site_content;
        break missingId;
      }

      TextView tvFirstSiteTitle = (TextView) rootView.findViewById(R.id.tv_first_site_title);
      if (tvFirstSiteTitle == null) {
        id = R.id.tv_first_site_title;
        break missingId;
      }

      TextView tvSecondSiteContent = (TextView) rootView.findViewById(R.id.tv_second_site_content);
      if (tvSecondSiteContent == null) {
        id = R.id.tv_second_site_content;
        break missingId;
      }

      TextView tvSecondSiteTitle = (TextView) rootView.findViewById(R.id.tv_second_site_title);
      if (tvSecondSiteTitle == null) {
        id = R.id.tv_second_site_title;
        break missingId;
      }

      TextView tvThirdSiteContent = (TextView) rootView.findViewById(R.id.tv_third_site_content);
      if (tvThirdSiteContent == null) {
        id = R.id.tv_third_site_content;
        break missingId;
      }

      TextView tvThirdSiteTitle = (TextView) rootView.findViewById(R.id.tv_third_site_title);
      if (tvThirdSiteTitle == null) {
        id = R.id.tv_third_site_title;
        break missingId;
      }

      // Sixteen positional arguments, several of the same type in a row. Swapping two TextViews
      // here would still compile but wire the wrong views. The root cast fails with
      // ClassCastException if the view is not a ConstraintLayout.
      return new ItemInfoFlowTxtEntranceBinding((ConstraintLayout) rootView, csSubscript1,
          csSubscript2, csSubscript3, dividerFirst, dividerSecond, rlSiteFirst, rlSiteSecond,
          rlSiteThird, top, tvFirstSiteContent, tvFirstSiteTitle, tvSecondSiteContent,
          tvSecondSiteTitle, tvThirdSiteContent, tvThirdSiteTitle);
    }
    // The id is mapped to its package:type/name form so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
