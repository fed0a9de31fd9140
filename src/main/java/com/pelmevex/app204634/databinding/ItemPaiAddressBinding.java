/*
 * Binds the item_pai_address layout, whose LinearLayout root holds a location ImageView and an
 * address TextView. bind finds those two children by ID and throws a NullPointerException naming
 * the first one missing. The llAddress field needs no lookup because it is the root itself.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPaiAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLocation;

  /**
   * Refers to the same object as getRoot(), so changes made through either affect the whole item.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  private ItemPaiAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLocation,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.imvLocation = imvLocation;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pai_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_location;
      ImageView imvLocation = rootView.findViewById(id);
      if (imvLocation == null) {
        break missingId;
      }

      // No ID check is needed here since this is the root view itself, so llAddress can never
      // cause the missing-ID exception; a root that is not a LinearLayout fails with
      // ClassCastException here instead.
      LinearLayout llAddress = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ItemPaiAddressBinding((LinearLayout) rootView, imvLocation, llAddress, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of imv_location or tv_address, whichever lookup failed
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
