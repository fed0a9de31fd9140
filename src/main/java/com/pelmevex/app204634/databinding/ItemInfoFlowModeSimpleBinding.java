/*
 * Holds references to the views of an inflated item_info_flow_mode_simple layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind; bind finds each required
 * view by id and fails on the first one that is absent. The ll_bottom child is not stored as a
 * plain view. It is wrapped by InfoFlowBottomLeftBinding.bind, so callers reach its inner views
 * through the llBottom binding object.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemInfoFlowModeSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RoundedImageView iconGif;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Nested binding for the view with id ll_bottom, stored in place of the view itself.
   */
  @NonNull
  public final InfoFlowBottomLeftBinding llBottom;

  @NonNull
  public final RelativeLayout relLeft;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowModeSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay,
      @NonNull InfoFlowBottomLeftBinding llBottom, @NonNull RelativeLayout relLeft,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlImage,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.iconGif = iconGif;
    this.imvPlay = imvPlay;
    this.llBottom = llBottom;
    this.relLeft = relLeft;
    this.relTop = relTop;
    this.rlImage = rlImage;
    this.sdvImage = sdvImage;
    this.tvImageNum = tvImageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_mode_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the missing
    // view. For example, a layout without imv_play breaks with id = R.id.imv_play after
    // bottom_divider and icon_gif were found.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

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
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The nested binding is built at once, before rel_left and the later ids are checked, so any
      // exception from this call comes ahead of a missing-view error for those ids.
      InfoFlowBottomLeftBinding binding_llBottom = InfoFlowBottomLeftBinding.bind(llBottom);

      id = R.id.rel_left;
      RelativeLayout relLeft = rootView.findViewById(id);
      if (relLeft == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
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

      // All ten lookups have succeeded by this point. The cast requires the inflated root to be a
      // RelativeLayout.
      return new ItemInfoFlowModeSimpleBinding((RelativeLayout) rootView, bottomDivider, iconGif,
          imvPlay, binding_llBottom, relLeft, relTop, rlImage, sdvImage, tvImageNum, tvTitle);
    }
    // Reports the missing id by resource name rather than number, for example ...:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
