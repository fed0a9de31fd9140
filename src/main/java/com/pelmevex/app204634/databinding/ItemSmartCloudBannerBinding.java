/*
 * Binds the item_smart_cloud_banner layout, whose ConstraintLayout root holds an RImageView, an
 * ImageView, a TextView and two sections, each wrapped in a nested binding: layout_title in
 * InfoFlowTitleBinding and ll_smart_cloud_ad_bottom in SmartCloudAdCommonBottomBinding. bind
 * resolves these in order and builds each nested binding as soon as its view is found. It then
 * hands the finished set to the private constructor.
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

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * A view binding class for the view R.layout.item_smart_cloud_banner. It can be obtained by {@link
 * ItemSmartCloudBannerBinding#inflate} and it provides direct access to all the views that have IDs
 * in that layout.
 */
public final class ItemSmartCloudBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Holds the nested binding, not the view with ID layout_title itself.
   */
  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivBanner;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSmartCloudBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPlay, @NonNull InfoFlowTitleBinding layoutTitle,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivBanner, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.layoutTitle = layoutTitle;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivBanner = rivBanner;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while returning the root itself for bind. The addView that follows needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_cloud_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        id = R.id.imv_play;
        break missingId;
      }
      // Both section views are typed as plain View, since only their nested bind methods use them.
      // Each nested bind runs immediately after its lookup, so InfoFlowTitleBinding.bind runs
      // before ll_smart_cloud_ad_bottom is even looked up; if imv_play is missing, neither nested
      // bind runs.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);
      View llSmartCloudAdBottom = rootView.findViewById(R.id.ll_smart_cloud_ad_bottom);
      if (llSmartCloudAdBottom == null) {
        id = R.id.ll_smart_cloud_ad_bottom;
        break missingId;
      }
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);
      RImageView rivBanner = rootView.findViewById(R.id.riv_banner);
      if (rivBanner == null) {
        id = R.id.riv_banner;
        break missingId;
      }
      TextView tvVideoTime = rootView.findViewById(R.id.tv_video_time);
      if (tvVideoTime == null) {
        id = R.id.tv_video_time;
        break missingId;
      }
      // Both nested bindings are dropped if riv_banner or tv_video_time turns out to be missing,
      // since the block exits before this constructor call.
      return new ItemSmartCloudBannerBinding((ConstraintLayout) rootView, imvPlay,
          binding_layoutTitle, binding_llSmartCloudAdBottom, rivBanner, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
