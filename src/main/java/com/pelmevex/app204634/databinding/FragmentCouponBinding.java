/*
 * Holds typed references to the ten required views of the fragment_coupon layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and then hand its root to bind, and
 * callers may also pass an already inflated root to bind directly. bind looks up each view by id
 * in a fixed order and creates the object only after every lookup has succeeded. The first id that
 * finds no view is turned into its resource name and thrown in a NullPointerException. All fields
 * are final and point into the same tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout fragment_coupon.
 */
public final class FragmentCouponBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its LinearLayout type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final View historyButton;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View selectAllButton;

  @NonNull
  public final ImageView selectAllIcon;

  /**
   * Private, so every instance comes from bind, and each argument has already been checked for
   * null there.
   */
  private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull View cancelButton,
      @NonNull RecyclerView couponList, @NonNull TextView deleteButton,
      @NonNull LinearLayout editBar, @NonNull TextView editButton, @NonNull View historyButton,
      @NonNull RecyclerView menuList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View selectAllButton, @NonNull ImageView selectAllIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.couponList = couponList;
    this.deleteButton = deleteButton;
    this.editBar = editBar;
    this.editButton = editButton;
    this.historyButton = historyButton;
    this.menuList = menuList;
    this.refreshLayout = refreshLayout;
    this.selectAllButton = selectAllButton;
    this.selectAllIcon = selectAllIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always done by the next step. With attachToParent true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break still carries the id just missed. For
    // example, if cancel_button is found but coupon_list is absent, id equals R.id.coupon_list and
    // none of the later eight views are searched.
    missingId: {
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_bar;
      LinearLayout editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      View historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      View selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new FragmentCouponBinding((LinearLayout) rootView, cancelButton, couponList,
          deleteButton, editBar, editButton, historyButton, menuList, refreshLayout,
          selectAllButton, selectAllIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
