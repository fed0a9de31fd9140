/*
 * Gives typed access to the views of the item_info_flow_left_image layout, under a RelativeLayout
 * root. One of them is an included bottom section wrapped in InfoFlowBottomLeftCopyBinding.
 * inflate builds the layout and passes its root to bind. bind finds each ID in a fixed order,
 * binds the included section as soon as it is found, and hands all results to the private
 * constructor. A null lookup stops bind and throws with the name of the missing ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemInfoFlowLeftImageBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the received view to RelativeLayout as its
   * last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView iconGif;

  @NonNull
  public final ImageView imvPlay;

  /**
   * This is a nested binding, not a view. The included layout's own views are reached through it.
   */
  @NonNull
  public final InfoFlowBottomLeftCopyBinding llBottom;

  @NonNull
  public final RImageView rivImage;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and is fed only by bind, which null-checks every looked-up view
   * first.
   */
  private ItemInfoFlowLeftImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay,
      @NonNull InfoFlowBottomLeftCopyBinding llBottom, @NonNull RImageView rivImage,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.imvPlay = imvPlay;
    this.llBottom = llBottom;
    this.rivImage = rivImage;
    this.rlImage = rlImage;
    this.tvImageNum = tvImageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent. Layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_info_flow_left_image, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowLeftImageBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    // id is reassigned before each lookup. A break therefore leaves it on the first missing view
    // in the order icon_gif, imv_play, ll_bottom, riv_image, rl_image, tv_image_num, tv_title.
    missingId: {
      id = R.id.icon_gif;
      RoundedImageView iconGif = rootView.findViewById(id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // This is looked up as a plain View, because only its binding object is kept, not the view
      // itself.
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The nested bind runs right away, before riv_image and the later lookups are checked.
      InfoFlowBottomLeftCopyBinding binding_llBottom = InfoFlowBottomLeftCopyBinding.bind(llBottom);

      id = R.id.riv_image;
      RImageView rivImage = rootView.findViewById(id);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemInfoFlowLeftImageBinding((RelativeLayout) rootView, iconGif, imvPlay,
          binding_llBottom, rivImage, rlImage, tvImageNum, tvTitle);
    }
    // The package-qualified name is used. For example, a missing tv_image_num gives a message
    // ending in id/tv_image_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
