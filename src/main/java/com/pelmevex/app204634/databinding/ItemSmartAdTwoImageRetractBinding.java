/*
 * Binds the item_smart_ad_two_image_retract layout with the same members, types and lookup order
 * as ItemSmartAdTwoImageBespreadBinding, differing only in the layout resource inflated. The root
 * is a ConstraintLayout, and the view with ID ll_smart_cloud_ad_bottom is exposed only through a
 * nested SmartCloudAdCommonBottomBinding. bind is the single place where views are resolved before
 * the private constructor stores them.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * A view binding class for the view R.layout.item_smart_ad_two_image_retract. It can be obtained by
 * {@link ItemSmartAdTwoImageRetractBinding#inflate} and it provides direct access to all the views
 * that have IDs in that layout.
 */
public final class ItemSmartAdTwoImageRetractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivAvatar;

  @NonNull
  public final RImageView rivRetract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already checked; the constructor itself accepts whatever it is
   * given.
   */
  private ItemSmartAdTwoImageRetractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivAvatar, @NonNull RImageView rivRetract, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivAvatar = rivAvatar;
    this.rivRetract = rivRetract;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params taken from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // requires. When attachToParent is true, the addView below attaches the root and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_smart_ad_two_image_retract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAdTwoImageRetractBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // If this lookup fails, no nested binding is attempted and the error names
      // ll_smart_cloud_ad_bottom. Otherwise the nested bind that follows runs before riv_avatar,
      // riv_retract, tv_name and tv_title are checked.
      View llSmartCloudAdBottom = rootView.findViewById(R.id.ll_smart_cloud_ad_bottom);
      if (llSmartCloudAdBottom == null) {
        id = R.id.ll_smart_cloud_ad_bottom;
        break missingId;
      }
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);
      RImageView rivAvatar = rootView.findViewById(R.id.riv_avatar);
      if (rivAvatar == null) {
        id = R.id.riv_avatar;
        break missingId;
      }
      RImageView rivRetract = rootView.findViewById(R.id.riv_retract);
      if (rivRetract == null) {
        id = R.id.riv_retract;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Reached only when all five lookups found a view; the root cast to ConstraintLayout can
      // still fail here.
      return new ItemSmartAdTwoImageRetractBinding((ConstraintLayout) rootView,
          binding_llSmartCloudAdBottom, rivAvatar, rivRetract, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
