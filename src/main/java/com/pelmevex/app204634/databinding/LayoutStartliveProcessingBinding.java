/*
 * Gives typed access to the live-processing screen: a RelativeLayout root with five bottom
 * ImageViews, a RecyclerView, seven TextViews and a nested binding for an included top bar. Both
 * inflate overloads funnel into bind, which looks the views up in field order and stops at the
 * first one absent. The included top bar is found as a plain View and then passed to
 * LayoutStartliveTopProcessingBinding.bind. Its fields therefore live one level down, as
 * layoutTopProcessing.tvNameTopStartliveProcessing and so on. The binding holds only references:
 * it sets no text, listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout layout_startlive_processing.
 */
public final class LayoutStartliveProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftBottomStartliveProcessing;

  @NonNull
  public final ImageView ivGoodsBottomStartliveProcessing;

  @NonNull
  public final ImageView ivMusicBottomStartliveProcessing;

  @NonNull
  public final ImageView ivSettingBottomStartliveProcessing;

  @NonNull
  public final ImageView ivShareBottomStartliveProcessing;

  /**
   * A nested binding for the included layout, not a view; its root and its six children come from
   * LayoutStartliveTopProcessingBinding, and getRoot() on it gives the included LinearLayout.
   */
  @NonNull
  public final LayoutStartliveTopProcessingBinding layoutTopProcessing;

  /**
   * The same object as the one getRoot() returns, not a separate child; bind fills it by casting
   * the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRootStartliveProcessing;

  @NonNull
  public final RecyclerView rvBarrageStartliveProcessing;

  @NonNull
  public final TextView tvGoodsNumStartliveProcessing;

  @NonNull
  public final TextView tvLikeTopStartliveProcessing;

  @NonNull
  public final TextView tvLookTopStartliveProcessing;

  @NonNull
  public final TextView tvNoticeStartliveProcessing;

  @NonNull
  public final TextView tvOnlineTopStartliveProcessing;

  @NonNull
  public final TextView tvScreenLiveStartliveProcessing;

  @NonNull
  public final TextView tvTipStartliveProcessing;

  private LayoutStartliveProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftBottomStartliveProcessing,
      @NonNull ImageView ivGoodsBottomStartliveProcessing,
      @NonNull ImageView ivMusicBottomStartliveProcessing,
      @NonNull ImageView ivSettingBottomStartliveProcessing,
      @NonNull ImageView ivShareBottomStartliveProcessing,
      @NonNull LayoutStartliveTopProcessingBinding layoutTopProcessing,
      @NonNull RelativeLayout rlRootStartliveProcessing,
      @NonNull RecyclerView rvBarrageStartliveProcessing,
      @NonNull TextView tvGoodsNumStartliveProcessing,
      @NonNull TextView tvLikeTopStartliveProcessing,
      @NonNull TextView tvLookTopStartliveProcessing, @NonNull TextView tvNoticeStartliveProcessing,
      @NonNull TextView tvOnlineTopStartliveProcessing,
      @NonNull TextView tvScreenLiveStartliveProcessing,
      @NonNull TextView tvTipStartliveProcessing) {
    this.rootView = rootView;
    this.ivGiftBottomStartliveProcessing = ivGiftBottomStartliveProcessing;
    this.ivGoodsBottomStartliveProcessing = ivGoodsBottomStartliveProcessing;
    this.ivMusicBottomStartliveProcessing = ivMusicBottomStartliveProcessing;
    this.ivSettingBottomStartliveProcessing = ivSettingBottomStartliveProcessing;
    this.ivShareBottomStartliveProcessing = ivShareBottomStartliveProcessing;
    this.layoutTopProcessing = layoutTopProcessing;
    this.rlRootStartliveProcessing = rlRootStartliveProcessing;
    this.rvBarrageStartliveProcessing = rvBarrageStartliveProcessing;
    this.tvGoodsNumStartliveProcessing = tvGoodsNumStartliveProcessing;
    this.tvLikeTopStartliveProcessing = tvLikeTopStartliveProcessing;
    this.tvLookTopStartliveProcessing = tvLookTopStartliveProcessing;
    this.tvNoticeStartliveProcessing = tvNoticeStartliveProcessing;
    this.tvOnlineTopStartliveProcessing = tvOnlineTopStartliveProcessing;
    this.tvScreenLiveStartliveProcessing = tvScreenLiveStartliveProcessing;
    this.tvTipStartliveProcessing = tvTipStartliveProcessing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so the root takes layout params from parent
    // but is not attached; addView below attaches it only on request. Passing true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup fails and breaks out of the block,
    // id names exactly the first missing view and the code after the block reports that one.
    missingId: {
      id = R.id.iv_gift_bottom_startlive_processing;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null if the root is not a ViewGroup. A view found under this id but of
      // another type fails with a ClassCastException at this assignment instead of breaking out.
      ImageView ivGiftBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_goods_bottom_startlive_processing;
      ImageView ivGoodsBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_music_bottom_startlive_processing;
      ImageView ivMusicBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_setting_bottom_startlive_processing;
      ImageView ivSettingBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_share_bottom_startlive_processing;
      ImageView ivShareBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.layout_top_processing;
      View layoutTopProcessingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopProcessingView == null) {
        break missingId;
      }
      // This nested bind throws on its own if a child of the included layout is missing, and the
      // message then names that child, not layout_top_processing. It also needs the included root
      // to be a LinearLayout. Because it runs before the remaining lookups, a fault inside the top
      // bar hides any missing views listed after it.
      LayoutStartliveTopProcessingBinding layoutTopProcessing = LayoutStartliveTopProcessingBinding.bind(layoutTopProcessingView);

      // Taken by cast, not looked up, because findChildViewById skips the root view; the cast
      // throws a ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRootStartliveProcessing = (RelativeLayout) rootView;

      id = R.id.rv_barrage_startlive_processing;
      RecyclerView rvBarrageStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rvBarrageStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_processing;
      TextView tvGoodsNumStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_like_top_startlive_processing;
      TextView tvLikeTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_look_top_startlive_processing;
      TextView tvLookTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_notice_startlive_processing;
      TextView tvNoticeStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_online_top_startlive_processing;
      TextView tvOnlineTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_screen_live_startlive_processing;
      TextView tvScreenLiveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenLiveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_tip_startlive_processing;
      TextView tvTipStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStartliveProcessing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the built binding is ever null.
      return new LayoutStartliveProcessingBinding((RelativeLayout) rootView,
          ivGiftBottomStartliveProcessing, ivGoodsBottomStartliveProcessing,
          ivMusicBottomStartliveProcessing, ivSettingBottomStartliveProcessing,
          ivShareBottomStartliveProcessing, layoutTopProcessing, rlRootStartliveProcessing,
          rvBarrageStartliveProcessing, tvGoodsNumStartliveProcessing, tvLikeTopStartliveProcessing,
          tvLookTopStartliveProcessing, tvNoticeStartliveProcessing, tvOnlineTopStartliveProcessing,
          tvScreenLiveStartliveProcessing, tvTipStartliveProcessing);
    }
    // getResourceName gives the id in package:type/entry form. For example, if only
    // tv_tip_startlive_processing were absent, the message would end in
    // ":id/tv_tip_startlive_processing", preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
