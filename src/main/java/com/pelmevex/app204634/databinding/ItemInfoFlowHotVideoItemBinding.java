/*
 * Binds one entry of the item_info_flow_hot_video_item layout: a RelativeLayout root plus six
 * ID-bearing children. inflate creates the layout and passes it to bind. bind first casts the
 * root, then looks up content, iv_more, rl_more, rv_dian_zan, simpleDraweeView and v_zhe_zhao in
 * that order. Any null lookup ends the method with an exception that names the missing ID.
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
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemInfoFlowHotVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the same object as rootView. The root carries this ID, so bind fills the field from
   * the cast root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RTextView rvDianZan;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * The field is typed as plain View, so only the ID's presence is checked, not the view's class.
   */
  @NonNull
  public final View vZheZhao;

  /**
   * The constructor is reachable only from bind, after all six lookups have passed their null
   * checks.
   */
  private ItemInfoFlowHotVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bg, @NonNull TextView content, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlMore, @NonNull RTextView rvDianZan,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull View vZheZhao) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.ivMore = ivMore;
    this.rlMore = rlMore;
    this.rvDianZan = rvDianZan;
    this.simpleDraweeView = simpleDraweeView;
    this.vZheZhao = vZheZhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowHotVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowHotVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while the
    // method still returns the root and not parent.
    View root = inflater.inflate(R.layout.item_info_flow_hot_video_item, parent, false);
    // This branch calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowHotVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any ID is checked.
      RelativeLayout bg = (RelativeLayout) rootView;

      // From here on, id tracks the current lookup, so a break reports the first missing ID in
      // this order.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rv_dian_zan;
      RTextView rvDianZan = rootView.findViewById(id);
      if (rvDianZan == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      // This is the last check. Passing it means every field of the new binding has a non-null
      // view.
      id = R.id.v_zhe_zhao;
      View vZheZhao = rootView.findViewById(id);
      if (vZheZhao == null) {
        break missingId;
      }

      return new ItemInfoFlowHotVideoItemBinding((RelativeLayout) rootView, bg, content, ivMore,
          rlMore, rvDianZan, simpleDraweeView, vZheZhao);
    }
    // The name is package-qualified. For example, a missing rv_dian_zan gives a message ending in
    // id/rv_dian_zan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
