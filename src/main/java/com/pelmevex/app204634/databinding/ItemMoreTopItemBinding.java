/*
 * Binds the item_more_top_item layout: a RelativeLayout root containing a SimpleDraweeView
 * (img_down), a RelativeLayout (rl_top) and a TextView (tv_view_more). Unlike the stick-top item,
 * rlTop is found by id rather than taken from the root, so it is checked like the other two.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMoreTopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgDown;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvViewMore;

  private ItemMoreTopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgDown, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.rlTop = rlTop;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens after inflation when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_down;
      // img_down must be a Fresco SimpleDraweeView; a plain ImageView with that id fails the cast.
      SimpleDraweeView imgDown = (SimpleDraweeView) rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Lookups run in the order img_down, rl_top, tv_view_more; the first one that returns null
      // ends the block and is the only one reported.
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = (TextView) rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ItemMoreTopItemBinding((RelativeLayout) rootView, imgDown, rlTop, tvViewMore);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
