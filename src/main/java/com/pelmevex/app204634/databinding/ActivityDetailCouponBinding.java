/*
 * Maps fourteen child views of the activity_detail_coupon layout to public final fields: a back
 * view, a use button, a coupon list view, an icon, two description containers, two LinearLayouts
 * and six text views. inflate creates the tree and bind resolves every ID in field order, building
 * the binding only when all fourteen exist. If one is absent, the lookups after it are skipped and
 * a NullPointerException names that ID. Fields typed as plain View accept any widget class under
 * their ID.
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
 * Binds the views of layout activity_detail_coupon.
 */
public final class ActivityDetailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the layout may use any widget under back_detail_coupon without a cast
   * failing in bind.
   */
  @NonNull
  public final View backDetailCoupon;

  /**
   * Typed as Button; a view of another class under bt_use_detail_coupon makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button btUseDetailCoupon;

  /**
   * Another plain View, so only its presence is checked.
   */
  @NonNull
  public final View couponListDetailCoupon;

  @NonNull
  public final ImageView iconDetailCoupon;

  @NonNull
  public final View layoutDescDetailCoupon;

  @NonNull
  public final View layoutStoreDescDetailCoupon;

  /**
   * Same class as the root, but found beneath it rather than being it.
   */
  @NonNull
  public final LinearLayout llConDetailCoupon;

  @NonNull
  public final LinearLayout llStoreDetailCoupon;

  @NonNull
  public final TextView tvDescDetailCoupon;

  @NonNull
  public final TextView tvExpireDetailCoupon;

  @NonNull
  public final TextView tvNameDetailCoupon;

  @NonNull
  public final TextView tvRemarkDetailCoupon;

  @NonNull
  public final TextView tvStoreDescDetailCoupon;

  @NonNull
  public final TextView tvStoreNameDetailCoupon;

  /**
   * Private and reached only from bind after every lookup returned non-null, so each argument here
   * is non-null.
   */
  private ActivityDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View backDetailCoupon, @NonNull Button btUseDetailCoupon,
      @NonNull View couponListDetailCoupon, @NonNull ImageView iconDetailCoupon,
      @NonNull View layoutDescDetailCoupon, @NonNull View layoutStoreDescDetailCoupon,
      @NonNull LinearLayout llConDetailCoupon, @NonNull LinearLayout llStoreDetailCoupon,
      @NonNull TextView tvDescDetailCoupon, @NonNull TextView tvExpireDetailCoupon,
      @NonNull TextView tvNameDetailCoupon, @NonNull TextView tvRemarkDetailCoupon,
      @NonNull TextView tvStoreDescDetailCoupon, @NonNull TextView tvStoreNameDetailCoupon) {
    this.rootView = rootView;
    this.backDetailCoupon = backDetailCoupon;
    this.btUseDetailCoupon = btUseDetailCoupon;
    this.couponListDetailCoupon = couponListDetailCoupon;
    this.iconDetailCoupon = iconDetailCoupon;
    this.layoutDescDetailCoupon = layoutDescDetailCoupon;
    this.layoutStoreDescDetailCoupon = layoutStoreDescDetailCoupon;
    this.llConDetailCoupon = llConDetailCoupon;
    this.llStoreDetailCoupon = llStoreDetailCoupon;
    this.tvDescDetailCoupon = tvDescDetailCoupon;
    this.tvExpireDetailCoupon = tvExpireDetailCoupon;
    this.tvNameDetailCoupon = tvNameDetailCoupon;
    this.tvRemarkDetailCoupon = tvRemarkDetailCoupon;
    this.tvStoreDescDetailCoupon = tvStoreDescDetailCoupon;
    this.tvStoreNameDetailCoupon = tvStoreNameDetailCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for it, but the
    // inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.activity_detail_coupon, parent, false);
    // Attaching by hand keeps the returned view as this layout's root; a true flag with a null
    // parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCouponBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves all fourteen lookups. Each failure breaks out with id still set and
    // success returns from inside, so the code after the block is the error path.
    missingId: {
      id = R.id.back_detail_coupon;
      View backDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (backDetailCoupon == null) {
        break missingId;
      }

      id = R.id.bt_use_detail_coupon;
      Button btUseDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btUseDetailCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_list_detail_coupon;
      View couponListDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponListDetailCoupon == null) {
        break missingId;
      }

      id = R.id.icon_detail_coupon;
      ImageView iconDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (iconDetailCoupon == null) {
        break missingId;
      }

      // layout_desc_detail_coupon and layout_store_desc_detail_coupon are both bound as View, so
      // only their presence is required.
      id = R.id.layout_desc_detail_coupon;
      View layoutDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.layout_store_desc_detail_coupon;
      View layoutStoreDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_con_detail_coupon;
      LinearLayout llConDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llConDetailCoupon == null) {
        break missingId;
      }

      id = R.id.ll_store_detail_coupon;
      LinearLayout llStoreDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_desc_detail_coupon;
      TextView tvDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_expire_detail_coupon;
      TextView tvExpireDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name_detail_coupon;
      TextView tvNameDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail_coupon;
      TextView tvRemarkDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDetailCoupon == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_detail_coupon;
      TextView tvStoreDescDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescDetailCoupon == null) {
        break missingId;
      }

      // Last lookup; reaching it means thirteen views were found, and a null here still names
      // tv_store_name_detail_coupon in the error.
      id = R.id.tv_store_name_detail_coupon;
      TextView tvStoreNameDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameDetailCoupon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two TextViews, would compile and bind the wrong views.
      return new ActivityDetailCouponBinding((LinearLayout) rootView, backDetailCoupon,
          btUseDetailCoupon, couponListDetailCoupon, iconDetailCoupon, layoutDescDetailCoupon,
          layoutStoreDescDetailCoupon, llConDetailCoupon, llStoreDetailCoupon, tvDescDetailCoupon,
          tvExpireDetailCoupon, tvNameDetailCoupon, tvRemarkDetailCoupon, tvStoreDescDetailCoupon,
          tvStoreNameDetailCoupon);
    }
    // Example: if tv_expire_detail_coupon is missing, nine lookups succeed and the tenth breaks
    // out. The message names that ID, and the four views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
