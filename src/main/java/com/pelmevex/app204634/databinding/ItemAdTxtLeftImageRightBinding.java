/*
 * Exposes the views of the item_ad_txt_left_image_right layout, rooted at a RelativeLayout, as
 * final fields. inflate builds the view tree and hands its root to bind. bind looks up seven
 * children in a fixed order, wrapping the ll_bottom subtree in a SmartCloudAdCommonBottomBinding
 * as it goes. The fields match those of the image-left variant; only the layout resource differs.
 * A missing ID stops binding with a NullPointerException that names the resource.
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

public final class ItemAdTxtLeftImageRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView iconGif;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivImage;

  /**
   * Nested binding whose root is the view found under R.id.ll_bottom; the bottom bar's children
   * are reached through it.
   */
  @NonNull
  public final SmartCloudAdCommonBottomBinding llBottom;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  private ItemAdTxtLeftImageRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView iconGif, @NonNull ImageView imvPlay, @NonNull ImageView ivImage,
      @NonNull SmartCloudAdCommonBottomBinding llBottom, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.imvPlay = imvPlay;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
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
  public static ItemAdTxtLeftImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdTxtLeftImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and addView below handles attachment, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_txt_left_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTxtLeftImageRightBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing ID. For example, a
    // missing imv_play stops after icon_gif succeeds, and iv_image and the later IDs are never
    // searched.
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

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The nested bind happens before rl_image is checked, so anything it throws takes precedence
      // over a later missing view.
      SmartCloudAdCommonBottomBinding binding_llBottom = SmartCloudAdCommonBottomBinding.bind(llBottom);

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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemAdTxtLeftImageRightBinding((RelativeLayout) rootView, iconGif, imvPlay,
          ivImage, binding_llBottom, rlImage, tvImageNum, tvTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
