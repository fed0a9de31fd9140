/*
 * Binds the item_smart_cloud_only_image layout: a ConstraintLayout root with two ImageView views,
 * an RImageView, a SmartAdTag and two TextView views, all looked up directly from the root without
 * nested bindings. Instances come only from bind, reached either through inflate or with a root
 * the caller already inflated, and bind never returns a partially filled binding.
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
import com.pelmevex.app204634.wedgit.SmartAdTag;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * A view binding class for the view R.layout.item_smart_cloud_only_image. It can be obtained by
 * {@link ItemSmartCloudOnlyImageBinding#inflate} and it provides direct access to all the views
 * that have IDs in that layout.
 */
public final class ItemSmartCloudOnlyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RImageView ivAdOnlyImage;

  @NonNull
  public final SmartAdTag smartAdTag;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * The constructor does no checks; bind guarantees that each argument is non-null and of its
   * declared class.
   */
  private ItemSmartCloudOnlyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseAd, @NonNull ImageView imvPlay,
      @NonNull RImageView ivAdOnlyImage, @NonNull SmartAdTag smartAdTag,
      @NonNull TextView tvAdTag, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imageCloseAd = imageCloseAd;
    this.imvPlay = imvPlay;
    this.ivAdOnlyImage = ivAdOnlyImage;
    this.smartAdTag = smartAdTag;
    this.tvAdTag = tvAdTag;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root comes back unattached and
    // without layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the value bind receives is the layout root even when a
    // parent is supplied; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.item_smart_cloud_only_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      ImageView imageCloseAd = rootView.findViewById(R.id.image_close_ad);
      if (imageCloseAd == null) {
        id = R.id.image_close_ad;
        break missingId;
      }
      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        id = R.id.imv_play;
        break missingId;
      }
      RImageView ivAdOnlyImage = rootView.findViewById(R.id.iv_ad_only_image);
      if (ivAdOnlyImage == null) {
        id = R.id.iv_ad_only_image;
        break missingId;
      }
      // SmartAdTag is assigned straight from findViewById, so a view with this ID of another class
      // throws ClassCastException instead of a missing-view error.
      SmartAdTag smartAdTag = rootView.findViewById(R.id.smart_ad_tag);
      if (smartAdTag == null) {
        id = R.id.smart_ad_tag;
        break missingId;
      }
      TextView tvAdTag = rootView.findViewById(R.id.tv_ad_tag);
      if (tvAdTag == null) {
        id = R.id.tv_ad_tag;
        break missingId;
      }
      TextView tvVideoTime = rootView.findViewById(R.id.tv_video_time);
      if (tvVideoTime == null) {
        id = R.id.tv_video_time;
        break missingId;
      }
      return new ItemSmartCloudOnlyImageBinding((ConstraintLayout) rootView, imageCloseAd,
          imvPlay, ivAdOnlyImage, smartAdTag, tvAdTag, tvVideoTime);
    }
    // With several IDs absent, such as image_close_ad and tv_video_time, only the first in lookup
    // order, image_close_ad, is named, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
