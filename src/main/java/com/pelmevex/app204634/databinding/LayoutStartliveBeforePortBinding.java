/*
 * Gives typed access to the views of the layout_startlive_before_port layout, whose root is a
 * RelativeLayout. An instance comes either from inflate, which inflates the layout and hands the
 * result to bind, or from bind on a view that is already inflated. bind looks up every required
 * child by ID in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * resource name. The private constructor only stores what bind found, so every instance holds all
 * 28 views and never a null field. rlRootStartliveBeforePort is not a separate view: it is the
 * root itself.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds the views of layout layout_startlive_before_port.
 */
public final class LayoutStartliveBeforePortBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. It is the same object as
   * rlRootStartliveBeforePort, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind only builds an instance
   * after every lookup has returned non-null, so callers can read these fields directly without
   * null checks.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforePort;

  @NonNull
  public final EditText etTitleStartliveBeforePort;

  @NonNull
  public final ImageView ivAddCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivAddressStartliveBeforePort;

  @NonNull
  public final ImageView ivCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivFilterStartliveBeforePort;

  @NonNull
  public final ImageView ivFinishStartliveBeforePort;

  @NonNull
  public final ImageView ivScreenStartliveBeforePort;

  @NonNull
  public final ImageView ivStartStartliveBeforePort;

  @NonNull
  public final ImageView ivSwitchStartliveBeforePort;

  @NonNull
  public final ImageView ivTitleStartliveBeforePort;

  @NonNull
  public final LinearLayout llFilterStartliveBeforePort;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforePort;

  @NonNull
  public final LinearLayout llOptionsStartliveBeforePort;

  @NonNull
  public final LinearLayout llReserveTimeStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlGoodsStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlReserveStartliveBeforePort;

  /**
   * Filled from the root view itself rather than from an ID lookup, so it always refers to the
   * same object as rootView. Changing its layout params or visibility changes the whole layout.
   */
  @NonNull
  public final RelativeLayout rlRootStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforePort;

  @NonNull
  public final TextView tvAdminStartliveBeforePort;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforePort;

  @NonNull
  public final TextView tvCityStartliveBeforePort;

  @NonNull
  public final TextView tvFilterStartliveBeforePort;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforePort;

  @NonNull
  public final TextView tvPrivacyStartliveBeforePort;

  @NonNull
  public final TextView tvReserveTimeStartliveBeforePort;

  @NonNull
  public final TextView tvTitleHintStartliveBeforePort;

  /**
   * Declared as plain View, so this ID can belong to any view class in the XML without changing
   * this field's type.
   */
  @NonNull
  public final View viewTopStartliveBeforePort;

  /**
   * Private, so bind is the only way to create an instance. The arguments follow the field order
   * and are stored without checks because bind has already rejected nulls.
   */
  private LayoutStartliveBeforePortBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBulletinStartliveBeforePort, @NonNull EditText etTitleStartliveBeforePort,
      @NonNull ImageView ivAddCoverStartliveBeforePort,
      @NonNull ImageView ivAddressStartliveBeforePort,
      @NonNull ImageView ivCoverStartliveBeforePort, @NonNull ImageView ivFilterStartliveBeforePort,
      @NonNull ImageView ivFinishStartliveBeforePort,
      @NonNull ImageView ivScreenStartliveBeforePort, @NonNull ImageView ivStartStartliveBeforePort,
      @NonNull ImageView ivSwitchStartliveBeforePort, @NonNull ImageView ivTitleStartliveBeforePort,
      @NonNull LinearLayout llFilterStartliveBeforePort,
      @NonNull LinearLayout llLocationSuccessStartliveBeforePort,
      @NonNull LinearLayout llOptionsStartliveBeforePort,
      @NonNull LinearLayout llReserveTimeStartliveBeforePort,
      @NonNull RelativeLayout rlGoodsStartliveBeforePort,
      @NonNull RelativeLayout rlReserveStartliveBeforePort,
      @NonNull RelativeLayout rlRootStartliveBeforePort,
      @NonNull RelativeLayout rlStartStartliveBeforePort,
      @NonNull TextView tvAdminStartliveBeforePort,
      @NonNull TextView tvBulletinNumStartliveBeforePort,
      @NonNull TextView tvCityStartliveBeforePort, @NonNull TextView tvFilterStartliveBeforePort,
      @NonNull TextView tvGoodsNumStartliveBeforePort,
      @NonNull TextView tvPrivacyStartliveBeforePort,
      @NonNull TextView tvReserveTimeStartliveBeforePort,
      @NonNull TextView tvTitleHintStartliveBeforePort, @NonNull View viewTopStartliveBeforePort) {
    this.rootView = rootView;
    this.etBulletinStartliveBeforePort = etBulletinStartliveBeforePort;
    this.etTitleStartliveBeforePort = etTitleStartliveBeforePort;
    this.ivAddCoverStartliveBeforePort = ivAddCoverStartliveBeforePort;
    this.ivAddressStartliveBeforePort = ivAddressStartliveBeforePort;
    this.ivCoverStartliveBeforePort = ivCoverStartliveBeforePort;
    this.ivFilterStartliveBeforePort = ivFilterStartliveBeforePort;
    this.ivFinishStartliveBeforePort = ivFinishStartliveBeforePort;
    this.ivScreenStartliveBeforePort = ivScreenStartliveBeforePort;
    this.ivStartStartliveBeforePort = ivStartStartliveBeforePort;
    this.ivSwitchStartliveBeforePort = ivSwitchStartliveBeforePort;
    this.ivTitleStartliveBeforePort = ivTitleStartliveBeforePort;
    this.llFilterStartliveBeforePort = llFilterStartliveBeforePort;
    this.llLocationSuccessStartliveBeforePort = llLocationSuccessStartliveBeforePort;
    this.llOptionsStartliveBeforePort = llOptionsStartliveBeforePort;
    this.llReserveTimeStartliveBeforePort = llReserveTimeStartliveBeforePort;
    this.rlGoodsStartliveBeforePort = rlGoodsStartliveBeforePort;
    this.rlReserveStartliveBeforePort = rlReserveStartliveBeforePort;
    this.rlRootStartliveBeforePort = rlRootStartliveBeforePort;
    this.rlStartStartliveBeforePort = rlStartStartliveBeforePort;
    this.tvAdminStartliveBeforePort = tvAdminStartliveBeforePort;
    this.tvBulletinNumStartliveBeforePort = tvBulletinNumStartliveBeforePort;
    this.tvCityStartliveBeforePort = tvCityStartliveBeforePort;
    this.tvFilterStartliveBeforePort = tvFilterStartliveBeforePort;
    this.tvGoodsNumStartliveBeforePort = tvGoodsNumStartliveBeforePort;
    this.tvPrivacyStartliveBeforePort = tvPrivacyStartliveBeforePort;
    this.tvReserveTimeStartliveBeforePort = tvReserveTimeStartliveBeforePort;
    this.tvTitleHintStartliveBeforePort = tvTitleHintStartliveBeforePort;
    this.viewTopStartliveBeforePort = viewTopStartliveBeforePort;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root as the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build LayoutParams from. The root's XML
   * layout size attributes are therefore not applied until the view is added to a container.
   */
  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // instead of the layout root. That would make the later RelativeLayout cast in bind fail.
    View root = inflater.inflate(R.layout.layout_startlive_before_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the parent already holds the new view.
    return bind(root);
  }

  /**
   * Uses the labeled block missingId as a single exit for failures. Each lookup first writes its
   * ID into id, and any null result breaks out of the block to the throw below, which reports
   * whatever id holds. For example, if et_bulletin, et_title and iv_add_cover are found but
   * iv_address is missing, the block exits with id equal to R.id.iv_address_startlive_before_port,
   * and no further lookups run.
   */
  @NonNull
  public static LayoutStartliveBeforePortBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.et_bulletin_startlive_before_port;
      // ViewBindings.findChildViewById searches among the views under rootView and returns null
      // when nothing there has the ID. That null is what triggers the break.
      EditText etBulletinStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_port;
      EditText etTitleStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_port;
      ImageView ivAddCoverStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_port;
      ImageView ivAddressStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_port;
      ImageView ivCoverStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_port;
      ImageView ivFilterStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_finish_startlive_before_port;
      ImageView ivFinishStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_screen_startlive_before_port;
      ImageView ivScreenStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_start_startlive_before_port;
      ImageView ivStartStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_switch_startlive_before_port;
      ImageView ivSwitchStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_port;
      ImageView ivTitleStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_filter_startlive_before_port;
      LinearLayout llFilterStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_port;
      LinearLayout llLocationSuccessStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSuccessStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_options_startlive_before_port;
      LinearLayout llOptionsStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_reserve_time_startlive_before_port;
      LinearLayout llReserveTimeStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llReserveTimeStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_goods_startlive_before_port;
      RelativeLayout rlGoodsStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_port;
      RelativeLayout rlReserveStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (rlReserveStartliveBeforePort == null) {
        break missingId;
      }

      // Takes the root by cast instead of by lookup, so no null check is needed here. If the
      // inflated root is not a RelativeLayout, a ClassCastException is thrown here rather than the
      // missing-view exception.
      RelativeLayout rlRootStartliveBeforePort = (RelativeLayout) rootView;

      id = R.id.rl_start_startlive_before_port;
      RelativeLayout rlStartStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (rlStartStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_port;
      TextView tvAdminStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_port;
      TextView tvBulletinNumStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_city_startlive_before_port;
      TextView tvCityStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_port;
      TextView tvFilterStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_port;
      TextView tvGoodsNumStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_port;
      TextView tvPrivacyStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time_startlive_before_port;
      TextView tvReserveTimeStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTimeStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_before_port;
      TextView tvTitleHintStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_before_port;
      View viewTopStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveBeforePort == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. rootView is cast again for the private root
      // field, so both root references point to the same object.
      return new LayoutStartliveBeforePortBinding((RelativeLayout) rootView,
          etBulletinStartliveBeforePort, etTitleStartliveBeforePort, ivAddCoverStartliveBeforePort,
          ivAddressStartliveBeforePort, ivCoverStartliveBeforePort, ivFilterStartliveBeforePort,
          ivFinishStartliveBeforePort, ivScreenStartliveBeforePort, ivStartStartliveBeforePort,
          ivSwitchStartliveBeforePort, ivTitleStartliveBeforePort, llFilterStartliveBeforePort,
          llLocationSuccessStartliveBeforePort, llOptionsStartliveBeforePort,
          llReserveTimeStartliveBeforePort, rlGoodsStartliveBeforePort,
          rlReserveStartliveBeforePort, rlRootStartliveBeforePort, rlStartStartliveBeforePort,
          tvAdminStartliveBeforePort, tvBulletinNumStartliveBeforePort, tvCityStartliveBeforePort,
          tvFilterStartliveBeforePort, tvGoodsNumStartliveBeforePort, tvPrivacyStartliveBeforePort,
          tvReserveTimeStartliveBeforePort, tvTitleHintStartliveBeforePort,
          viewTopStartliveBeforePort);
    }
    // Reached only through a break, so id holds the first ID that was not found. getResourceName
    // turns it into the package:type/entry form, for example something ending in
    // id/tv_city_startlive_before_port.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so a layout that lacks a required
    // view fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
