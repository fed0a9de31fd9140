/*
 * Binds the item_info_flow_three_image layout, a RelativeLayout root, to typed fields: six
 * RImageViews, three RelativeLayouts, a ConstraintLayout, a TextView, and three included
 * sub-layouts, each wrapped in its own binding object. Both inflate overloads inflate the layout
 * and funnel into bind. bind resolves every child by id in a fixed order. It either returns a
 * binding whose fields are all non-null or throws on the first missing view.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemInfoFlowThreeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView iconGifFirst;

  @NonNull
  public final RImageView iconGifSecond;

  @NonNull
  public final RImageView iconGifThird;

  @NonNull
  public final RImageView imageFirst;

  @NonNull
  public final RImageView imageSecond;

  @NonNull
  public final RImageView imageThird;

  /**
   * Bindings for included layouts, not raw views. Their child views are reached through these
   * objects, and each is built by the included layout's own bind.
   */
  @NonNull
  public final InfoFlowBottomLeftBinding layoutBottomLeft;

  @NonNull
  public final InfoFlowBottomRightBinding layoutBottomRight;

  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView tvImageNum;

  private ItemInfoFlowThreeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView iconGifFirst, @NonNull RImageView iconGifSecond,
      @NonNull RImageView iconGifThird, @NonNull RImageView imageFirst,
      @NonNull RImageView imageSecond, @NonNull RImageView imageThird,
      @NonNull InfoFlowBottomLeftBinding layoutBottomLeft,
      @NonNull InfoFlowBottomRightBinding layoutBottomRight,
      @NonNull InfoFlowTitleBinding layoutTitle, @NonNull ConstraintLayout llImage,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutBottomLeft = layoutBottomLeft;
    this.layoutBottomRight = layoutBottomRight;
    this.layoutTitle = layoutTitle;
    this.llImage = llImage;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent
    // only provides layout params. attachToParent true requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_info_flow_three_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowThreeImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null records its id and breaks out of this labelled block, so
    // control only reaches the code after the block when a view was missing. Checks run in field
    // order, so with both image_first and rl_2 absent the exception names image_first.
    missingId: {
      RImageView iconGifFirst = (RImageView) rootView.findViewById(R.id.icon_gif_first);
      if (iconGifFirst == null) {
        id = R.id.icon_gif_first;
        break missingId;
      }

      RImageView iconGifSecond = (RImageView) rootView.findViewById(R.id.icon_gif_second);
      if (iconGifSecond == null) {
        id = R.id.icon_gif_second;
        break missingId;
      }

      RImageView iconGifThird = (RImageView) rootView.findViewById(R.id.icon_gif_third);
      if (iconGifThird == null) {
        id = R.id.icon_gif_third;
        break missingId;
      }

      RImageView imageFirst = (RImageView) rootView.findViewById(R.id.image_first);
      if (imageFirst == null) {
        id = R.id.image_first;
        break missingId;
      }

      RImageView imageSecond = (RImageView) rootView.findViewById(R.id.image_second);
      if (imageSecond == null) {
        id = R.id.image_second;
        break missingId;
      }

      RImageView imageThird = (RImageView) rootView.findViewById(R.id.image_third);
      if (imageThird == null) {
        id = R.id.image_third;
        break missingId;
      }

      // The view found under this id is handed to the included layout's binding as that binding's
      // root.
      View layoutBottomLeft = rootView.findViewById(R.id.layout_bottom_left);
      if (layoutBottomLeft == null) {
        id = R.id.layout_bottom_left;
        break missingId;
      }
      // The nested bind runs right away, so a child missing inside the included layout throws from
      // there, before any id after this one is checked.
      InfoFlowBottomLeftBinding binding_layoutBottomLeft = InfoFlowBottomLeftBinding.bind(layoutBottomLeft);

      View layoutBottomRight = rootView.findViewById(R.id.layout_bottom_right);
      if (layoutBottomRight == null) {
        id = R.id.layout_bottom_right;
        break missingId;
      }
      InfoFlowBottomRightBinding binding_layoutBottomRight = InfoFlowBottomRightBinding.bind(layoutBottomRight);

      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      ConstraintLayout llImage = (ConstraintLayout) rootView.findViewById(R.id.ll_image);
      if (llImage == null) {
        id = R.id.ll_image;
        break missingId;
      }

      RelativeLayout rl1 = (RelativeLayout) rootView.findViewById(R.id.rl_1);
      if (rl1 == null) {
        id = R.id.rl_1;
        break missingId;
      }

      RelativeLayout rl2 = (RelativeLayout) rootView.findViewById(R.id.rl_2);
      if (rl2 == null) {
        id = R.id.rl_2;
        break missingId;
      }

      RelativeLayout rl3 = (RelativeLayout) rootView.findViewById(R.id.rl_3);
      if (rl3 == null) {
        id = R.id.rl_3;
        break missingId;
      }

      TextView tvImageNum = (TextView) rootView.findViewById(R.id.tv_image_num);
      if (tvImageNum == null) {
        id = R.id.tv_image_num;
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout, the type getRoot()
      // returns.
      return new ItemInfoFlowThreeImageBinding((RelativeLayout) rootView, iconGifFirst,
          iconGifSecond, iconGifThird, imageFirst, imageSecond, imageThird,
          binding_layoutBottomLeft, binding_layoutBottomRight, binding_layoutTitle, llImage, rl1,
          rl2, rl3, tvImageNum);
    }
    // getResourceName turns the recorded id into its package:type/name string for the message. An
    // id with no resource entry would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
