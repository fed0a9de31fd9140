/*
 * Binds the item_info_flow_picture_mix_grid_item layout, whose root is an RRelativeLayout that
 * also serves as the bg field. The inflate overloads build the layout and pass its root to bind,
 * which finds the icon, image and three text views by id and then calls the private constructor.
 * The first view not found ends bind with a NullPointerException naming its id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemInfoFlowPictureMixGridItemBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RRelativeLayout bg;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRightIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowPictureMixGridItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout bg, @NonNull ImageView ivRightIcon,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvDesc,
      @NonNull TextView tvRightIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivRightIcon = ivRightIcon;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDesc = tvDesc;
    this.tvRightIcon = tvRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards so bind receives the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_picture_mix_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPictureMixGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // at once. No break comes before the first id assignment, so id is always set when the
      // failure path below runs.
      RRelativeLayout bg = (RRelativeLayout) rootView;

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // Lookups go in this order, so if both the image and tv_title are absent, the message names
      // simpleDraweeView.
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_icon;
      TextView tvRightIcon = rootView.findViewById(id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoFlowPictureMixGridItemBinding((RRelativeLayout) rootView, bg, ivRightIcon,
          simpleDraweeView, tvDesc, tvRightIcon, tvTitle);
    }
    // Converts the last id tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
