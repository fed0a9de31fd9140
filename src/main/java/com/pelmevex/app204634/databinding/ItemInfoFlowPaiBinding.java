/*
 * Holds direct references to the views of the item_info_flow_pai layout so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind, which finds each required view by id, wraps each of the four included
 * sub-layouts in its own binding, and only then calls the private constructor. A lookup that
 * returns null ends bind with a NullPointerException naming the missing id, so any instance that
 * exists has all its fields set. An instance keeps only references into the tree it was bound to.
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
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.miterix.expandablelayout.ExpandableTextview;

public final class ItemInfoFlowPaiBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts its argument to RelativeLayout, which lets getRoot return
   * this type without a cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding of an included sub-layout rather than a view; its outer view is reached through its
   * own getRoot.
   */
  @NonNull
  public final ItemPaiAddressBinding addressLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextview expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flDisplay;

  @NonNull
  public final YcNineGridView imageLayout;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvTuiguang;

  @NonNull
  public final LayerIconsAvatar laAvatar;

  @NonNull
  public final UserLevelLayout levelView;

  /**
   * Also an included sub-layout kept as its binding, built in bind from the view with id
   * like_Layout.
   */
  @NonNull
  public final ItemPaiZanHeadBinding likeLayout;

  @NonNull
  public final LinearLayout llBelow;

  @NonNull
  public final LinearLayout llNameLevel;

  @NonNull
  public final LinearLayout llRightTop;

  /**
   * Binding built in bind from the view with id reply_Layout.
   */
  @NonNull
  public final ListReplyBinding replyLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView sdvCover;

  /**
   * Binding built in bind from the view with id share_layout.
   */
  @NonNull
  public final ItemPaiShareLayoutBinding shareLayout;

  @NonNull
  public final TextView tvAlignTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance and every public field is non-null.
   */
  private ItemInfoFlowPaiBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPaiAddressBinding addressLayout, @NonNull View divider,
      @NonNull TextView expandCollapse, @NonNull ExpandableTextview expandTextView,
      @NonNull TextView expandableText, @NonNull FrameLayout flDisplay,
      @NonNull YcNineGridView imageLayout, @NonNull ImageView imvPlay, @NonNull ImageView imvTuiguang,
      @NonNull LayerIconsAvatar laAvatar, @NonNull UserLevelLayout levelView,
      @NonNull ItemPaiZanHeadBinding likeLayout, @NonNull LinearLayout llBelow,
      @NonNull LinearLayout llNameLevel, @NonNull LinearLayout llRightTop,
      @NonNull ListReplyBinding replyLayout, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlVideo, @NonNull ImageView sdvCover,
      @NonNull ItemPaiShareLayoutBinding shareLayout, @NonNull TextView tvAlignTop,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.divider = divider;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.flDisplay = flDisplay;
    this.imageLayout = imageLayout;
    this.imvPlay = imvPlay;
    this.imvTuiguang = imvTuiguang;
    this.laAvatar = laAvatar;
    this.levelView = levelView;
    this.likeLayout = likeLayout;
    this.llBelow = llBelow;
    this.llNameLevel = llNameLevel;
    this.llRightTop = llRightTop;
    this.replyLayout = replyLayout;
    this.rlHead = rlHead;
    this.rlVideo = rlVideo;
    this.sdvCover = sdvCover;
    this.shareLayout = shareLayout;
    this.tvAlignTop = tvAlignTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no layout parameters from the root's layout attributes;
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static ItemInfoFlowPaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind receives the layout root;
    // inflating straight into the parent would return the parent instead. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_info_flow_pai, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPaiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first is
    // reported: with both divider and tv_time missing, the message names divider.
    missingId: {
      id = R.id.address_Layout;
      // findViewById searches rootView and its descendants only, so ids shared with other layouts
      // do not clash unless one appears twice inside this tree.
      View addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      // The included layout's own views are bound here, before the remaining lookups run.
      ItemPaiAddressBinding binding_addressLayout = ItemPaiAddressBinding.bind(addressLayout);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      // The generic findViewById result is cast to the declared type on assignment; a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextview expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_display;
      FrameLayout flDisplay = rootView.findViewById(id);
      if (flDisplay == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      YcNineGridView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imv_tuiguang;
      ImageView imvTuiguang = rootView.findViewById(id);
      if (imvTuiguang == null) {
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

      id = R.id.like_Layout;
      View likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }
      ItemPaiZanHeadBinding binding_likeLayout = ItemPaiZanHeadBinding.bind(likeLayout);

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

      id = R.id.reply_Layout;
      View replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }
      ListReplyBinding binding_replyLayout = ListReplyBinding.bind(replyLayout);

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }
      ItemPaiShareLayoutBinding binding_shareLayout = ItemPaiShareLayoutBinding.bind(shareLayout);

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

      // Reached only when every lookup succeeded; included sub-layouts go in as their bindings,
      // not as raw views.
      return new ItemInfoFlowPaiBinding((RelativeLayout) rootView, binding_addressLayout, divider,
          expandCollapse, expandTextView, expandableText, flDisplay, imageLayout, imvPlay,
          imvTuiguang, laAvatar, levelView, binding_likeLayout, llBelow, llNameLevel, llRightTop,
          binding_replyLayout, rlHead, rlVideo, sdvCover, binding_shareLayout, tvAlignTop, tvName,
          tvTime);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // like_Layout yields a message ending in id/like_Layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
