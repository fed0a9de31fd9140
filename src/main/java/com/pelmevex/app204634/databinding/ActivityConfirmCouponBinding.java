/*
 * Gives typed access to the activity_confirm_coupon layout: two buttons, a back icon and three
 * text views. Callers get an instance from either inflate overload, or from bind on an already
 * inflated root. All paths meet in bind, which resolves the six ids in a fixed order and stops at
 * the first one not found. getRoot returns the layout's own LinearLayout as it is.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_confirm_coupon.
 */
public final class ActivityConfirmCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirmCoupon;

  @NonNull
  public final Button btScanCoupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsername;

  private ActivityConfirmCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirmCoupon, @NonNull Button btScanCoupon, @NonNull ImageView ivBack,
      @NonNull TextView tvCouponName, @NonNull TextView tvStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btConfirmCoupon = btConfirmCoupon;
    this.btScanCoupon = btScanCoupon;
    this.ivBack = ivBack;
    this.tvCouponName = tvCouponName;
    this.tvStatus = tvStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when it will be attached, so inflate returns the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.activity_confirm_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm_coupon;
      Button btConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmCoupon == null) {
        break missingId;
      }

      id = R.id.bt_scan_coupon;
      Button btScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btScanCoupon == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView but not rootView itself. So these ids
      // need only be unique within this layout, and the views need not be direct children.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityConfirmCouponBinding((LinearLayout) rootView, btConfirmCoupon,
          btScanCoupon, ivBack, tvCouponName, tvStatus, tvUsername);
    }
    // For example, a layout without the status text fails after the buttons, back icon and coupon
    // name were found, and the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
