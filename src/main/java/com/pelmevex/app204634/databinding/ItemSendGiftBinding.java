/*
 * Binds the item_send_gift layout, a RelativeLayout root whose children are a plain View
 * bgSelected, a LinearLayout llGift, an ImageView sdvGift and three TextViews tvGiftName,
 * tvGiftPrice and tvPopularity. All creation goes through bind, either directly on an existing
 * tree or after one of the inflate overloads builds it. bind resolves the six ids in declared
 * order and either calls the private constructor with all of them or throws naming the first id it
 * could not find. getRoot hands back the RelativeLayout root for placing in a container.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the base View class, so the view under bg_selected may be any widget, and only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View bgSelected;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ImageView sdvGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvPopularity;

  private ItemSendGiftBinding(@NonNull RelativeLayout rootView, @NonNull View bgSelected,
      @NonNull LinearLayout llGift, @NonNull ImageView sdvGift, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvPopularity) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.llGift = llGift;
    this.sdvGift = sdvGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups, each setting id first; if bg_selected and tv_gift_price are both missing, the
    // break after bg_selected skips every later check and the message names bg_selected alone.
    missingId: {
      id = R.id.bg_selected;
      View bgSelected = rootView.findViewById(id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.sdv_gift;
      ImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null, which is what makes the @NonNull fields
      // hold; the root cast requires a RelativeLayout.
      return new ItemSendGiftBinding((RelativeLayout) rootView, bgSelected, llGift, sdvGift,
          tvGiftName, tvGiftPrice, tvPopularity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
