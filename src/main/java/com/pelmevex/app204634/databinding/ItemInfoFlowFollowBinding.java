/*
 * Holds typed references to the views with IDs in the item_info_flow_follow layout, so callers
 * reach them as fields instead of repeating lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each ID in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. If
 * any lookup returns null, bind stops at that ID and throws instead of returning a partly filled
 * object. The instance keeps only these final references and has no other state.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.video.CommentExpandTextView;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemInfoFlowFollowBinding implements ViewBinding {
  /**
   * This is the root itself, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of another class fails with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a binding for the layout included under the address_Layout ID. It is made by
   * ItemPaiAddressBinding.bind on the found view, so the views inside that layout are reached
   * through this object, not as fields here.
   */
  @NonNull
  public final ItemPaiAddressBinding addressLayout;

  @NonNull
  public final CustomRecyclerView clvImages;

  @NonNull
  public final CommentExpandTextView expandTextView;

  @NonNull
  public final FrameLayout flDisplay;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final LayerIconsAvatar laAvatar;

  @NonNull
  public final UserLevelLayout levelView;

  @NonNull
  public final LinearLayout llBelow;

  @NonNull
  public final LinearLayout llNameLevel;

  @NonNull
  public final LinearLayout llRightTop;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RImageView sdvCover;

  /**
   * This is the second nested binding, made by FollowFlowOperateLayoutBinding.bind on the view
   * found under share_layout. Its inner views are reached through it.
   */
  @NonNull
  public final FollowFlowOperateLayoutBinding shareLayout;

  @NonNull
  public final TextView tvAlignTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every looked-up view. Every field is final and is set exactly once here.
   */
  private ItemInfoFlowFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPaiAddressBinding addressLayout, @NonNull CustomRecyclerView clvImages,
      @NonNull CommentExpandTextView expandTextView, @NonNull FrameLayout flDisplay,
      @NonNull ImageView imvPlay, @NonNull LayerIconsAvatar laAvatar,
      @NonNull UserLevelLayout levelView, @NonNull LinearLayout llBelow,
      @NonNull LinearLayout llNameLevel, @NonNull LinearLayout llRightTop,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlVideo, @NonNull RImageView sdvCover,
      @NonNull FollowFlowOperateLayoutBinding shareLayout, @NonNull TextView tvAlignTop,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.clvImages = clvImages;
    this.expandTextView = expandTextView;
    this.flDisplay = flDisplay;
    this.imvPlay = imvPlay;
    this.laAvatar = laAvatar;
    this.levelView = levelView;
    this.llBelow = llBelow;
    this.llNameLevel = llNameLevel;
    this.llRightTop = llRightTop;
    this.rlHead = rlHead;
    this.rlPlay = rlPlay;
    this.rlVideo = rlVideo;
    this.sdvCover = sdvCover;
    this.shareLayout = shareLayout;
    this.tvAlignTop = tvAlignTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not generated from any container, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always inflates with attachToRoot false, so it returns the layout's own root rather
    // than parent. When parent is given, it still supplies layout params generated for the root.
    View root = inflater.inflate(R.layout.item_info_flow_follow, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view tree already built from this layout, not only one made by inflate. Each
   * ID is searched in rootView and its descendants.
   */
  @NonNull
  public static ItemInfoFlowFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    // The id variable always holds the ID currently being checked, so after a break it names the
    // view that was null. Only the first missing ID in this order is reported. For example, if
    // both clv_images and tv_name are absent, the message names clv_images.
    missingId: {
      id = R.id.address_Layout;
      View addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before any of the later lookups
      // run.
      ItemPaiAddressBinding binding_addressLayout = ItemPaiAddressBinding.bind(addressLayout);

      id = R.id.clv_images;
      CustomRecyclerView clvImages = rootView.findViewById(id);
      if (clvImages == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      CommentExpandTextView expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.fl_display;
      FrameLayout flDisplay = rootView.findViewById(id);
      if (flDisplay == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.la_avatar;
      LayerIconsAvatar laAvatar = rootView.findViewById(id);
      if (laAvatar == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelLayout levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_below;
      LinearLayout llBelow = rootView.findViewById(id);
      if (llBelow == null) {
        break missingId;
      }

      id = R.id.ll_name_level;
      LinearLayout llNameLevel = rootView.findViewById(id);
      if (llNameLevel == null) {
        break missingId;
      }

      id = R.id.ll_right_top;
      LinearLayout llRightTop = rootView.findViewById(id);
      if (llRightTop == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      RImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }
      FollowFlowOperateLayoutBinding binding_shareLayout = FollowFlowOperateLayoutBinding.bind(shareLayout);

      id = R.id.tv_align_top;
      TextView tvAlignTop = rootView.findViewById(id);
      if (tvAlignTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemInfoFlowFollowBinding((RelativeLayout) rootView, binding_addressLayout,
          clvImages, expandTextView, flDisplay, imvPlay, laAvatar, levelView, llBelow, llNameLevel,
          llRightTop, rlHead, rlPlay, rlVideo, sdvCover, binding_shareLayout, tvAlignTop, tvName,
          tvTime);
    }
    // This line is reached only through a break. getResourceName returns the package-qualified
    // name, so a missing tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
