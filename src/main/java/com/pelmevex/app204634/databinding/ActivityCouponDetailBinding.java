/*
 * Provides typed references to the twenty-two required children of the activity_coupon_detail
 * layout: coupon text, images, a QR image, status views, store details and a parallel set of
 * no_img views. Either inflate overload creates the tree and calls bind. bind resolves the ids
 * strictly in alphabetical field order and stops at the first gap, throwing an error that names
 * it. The private constructor runs only when every lookup succeeds, so a caller holding a binding
 * can use any field without null checks. Fields such as back, descLayout and storeEntry are typed
 * only as View.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_coupon_detail.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class may carry this id. Callers can set listeners or visibility on
   * it but get no widget-specific methods.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final View descLayout;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final ImageView iconCouponDetail;

  @NonNull
  public final ImageView iconNoimgCouponDetail;

  @NonNull
  public final ImageView ivCouponDetail;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Exposed with its concrete LinearLayout type, so callers can use ViewGroup methods on it, such
   * as adding children.
   */
  @NonNull
  public final LinearLayout llBodyCouponDetail;

  @NonNull
  public final LinearLayout llStoreNoimgCouponDetail;

  @NonNull
  public final TextView noImgName;

  @NonNull
  public final TextView noImgRemark;

  @NonNull
  public final TextView noImgStoreName;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rlTopCouponDetail;

  @NonNull
  public final View statusMask;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final View storeDescLayout;

  @NonNull
  public final View storeEntry;

  @NonNull
  public final TextView storeName;

  /**
   * Private: the only way to get an instance is bind, which passes only views it has already
   * found.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull TextView couponDesc, @NonNull TextView couponName, @NonNull View descLayout,
      @NonNull TextView expireTime, @NonNull ImageView iconCouponDetail,
      @NonNull ImageView iconNoimgCouponDetail, @NonNull ImageView ivCouponDetail,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llBodyCouponDetail, @NonNull LinearLayout llStoreNoimgCouponDetail,
      @NonNull TextView noImgName, @NonNull TextView noImgRemark, @NonNull TextView noImgStoreName,
      @NonNull TextView remark, @NonNull RelativeLayout rlTopCouponDetail, @NonNull View statusMask,
      @NonNull TextView storeDesc, @NonNull View storeDescLayout, @NonNull View storeEntry,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.back = back;
    this.couponDesc = couponDesc;
    this.couponName = couponName;
    this.descLayout = descLayout;
    this.expireTime = expireTime;
    this.iconCouponDetail = iconCouponDetail;
    this.iconNoimgCouponDetail = iconNoimgCouponDetail;
    this.ivCouponDetail = ivCouponDetail;
    this.ivQrCode = ivQrCode;
    this.ivStatus = ivStatus;
    this.llBodyCouponDetail = llBodyCouponDetail;
    this.llStoreNoimgCouponDetail = llStoreNoimgCouponDetail;
    this.noImgName = noImgName;
    this.noImgRemark = noImgRemark;
    this.noImgStoreName = noImgStoreName;
    this.remark = remark;
    this.rlTopCouponDetail = rlTopCouponDetail;
    this.statusMask = statusMask;
    this.storeDesc = storeDesc;
    this.storeDescLayout = storeDescLayout;
    this.storeEntry = storeEntry;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when requested, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the field order. If a layout lacks both remark and store_name, the
      // error names remark because it is checked first.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      View descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.icon_coupon_detail;
      ImageView iconCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconCouponDetail == null) {
        break missingId;
      }

      // The no_img ids are required as strictly as the others, so the layout must contain both the
      // image and the no-image sets of views.
      id = R.id.icon_noimg_coupon_detail;
      ImageView iconNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_coupon_detail;
      ImageView ivCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_body_coupon_detail;
      LinearLayout llBodyCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBodyCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_noimg_coupon_detail;
      LinearLayout llStoreNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.no_img_name;
      TextView noImgName = ViewBindings.findChildViewById(rootView, id);
      if (noImgName == null) {
        break missingId;
      }

      id = R.id.no_img_remark;
      TextView noImgRemark = ViewBindings.findChildViewById(rootView, id);
      if (noImgRemark == null) {
        break missingId;
      }

      id = R.id.no_img_store_name;
      TextView noImgStoreName = ViewBindings.findChildViewById(rootView, id);
      if (noImgStoreName == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The RelativeLayout cast happens at this assignment. A different container type under this
      // id fails with ClassCastException, not the missing-view error.
      id = R.id.rl_top_coupon_detail;
      RelativeLayout rlTopCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCouponDetail == null) {
        break missingId;
      }

      id = R.id.status_mask;
      View statusMask = ViewBindings.findChildViewById(rootView, id);
      if (statusMask == null) {
        break missingId;
      }

      id = R.id.store_desc;
      TextView storeDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.store_desc_layout;
      View storeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDescLayout == null) {
        break missingId;
      }

      // storeEntry, like back and descLayout, is requested as plain View, so its lookup never
      // fails on type.
      id = R.id.store_entry;
      View storeEntry = ViewBindings.findChildViewById(rootView, id);
      if (storeEntry == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // TextView or ImageView type, so swapping two of them would still compile and bind the wrong
      // views.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, back, couponDesc, couponName,
          descLayout, expireTime, iconCouponDetail, iconNoimgCouponDetail, ivCouponDetail, ivQrCode,
          ivStatus, llBodyCouponDetail, llStoreNoimgCouponDetail, noImgName, noImgRemark,
          noImgStoreName, remark, rlTopCouponDetail, statusMask, storeDesc, storeDescLayout,
          storeEntry, storeName);
    }
    // getResourceName returns the full package:type/entry form, and that string ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
