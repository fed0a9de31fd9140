/*
 * Binds the item_gift row, a FrameLayout holding an AspectRatioImageView and a text view. Both
 * inflate overloads route through bind, which finds sdv_gift and then tv_num by id. If either
 * lookup returns null, it throws a NullPointerException naming the first missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

/**
 * A view binding for {@link android.widget.FrameLayout} represented by the
 * {@code item_gift.xml} layout file.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's own AspectRatioImageView, so the layout view under sdv_gift must be that
   * class or a subclass.
   */
  @NonNull
  public final AspectRatioImageView sdvGift;

  @NonNull
  public final TextView tvNum;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView sdvGift,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.sdvGift = sdvGift;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned unattached unless attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_num, so with both absent the error names sdv_gift.
      id = R.id.sdv_gift;
      AspectRatioImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemGiftBinding((FrameLayout) rootView, sdvGift, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
