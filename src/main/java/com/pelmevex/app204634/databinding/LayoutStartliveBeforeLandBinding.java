/*
 * Collects typed references to the twenty-eight views of the layout_startlive_before_land layout,
 * whose root is a RelativeLayout rather than a LinearLayout. inflate builds the tree from that
 * layout and always hands the root to bind. bind looks up child ids in the same order as the
 * fields are declared, remembering the current id as it goes. It constructs the binding only once
 * every lookup succeeds, and otherwise throws a NullPointerException naming the first missing id.
 * One field, rlRootStartliveBeforeLand, is not looked up at all but is the root itself, so it and
 * getRoot share one object.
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
 * Binds the views of layout layout_startlive_before_land.
 */
public final class LayoutStartliveBeforeLandBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so a root of any other class is rejected there before the
   * constructor is reached.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two EditText fields, for bulletin and title, are the only EditText-typed views bound here.
   * A view with either id that is not an EditText throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforeLand;

  @NonNull
  public final EditText etTitleStartliveBeforeLand;

  /**
   * The nine ImageView fields from here to ivTitleStartliveBeforeLand are all required. A layout
   * lacking any one of them makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView ivAddCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddressStartliveBeforeLand;

  @NonNull
  public final ImageView ivCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivFilterStartliveBeforeLand;

  @NonNull
  public final ImageView ivFinishStartliveBeforeLand;

  @NonNull
  public final ImageView ivScreenStartliveBeforeLand;

  @NonNull
  public final ImageView ivStartStartliveBeforeLand;

  @NonNull
  public final ImageView ivSwitchStartliveBeforeLand;

  @NonNull
  public final ImageView ivTitleStartliveBeforeLand;

  /**
   * The four LinearLayout fields are assigned from typed lookups, so a view with the matching id
   * but another class fails at the assignment instead of on the missing-id path.
   */
  @NonNull
  public final LinearLayout llFilterStartliveBeforeLand;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforeLand;

  @NonNull
  public final LinearLayout llOptionsStartliveBeforeLand;

  @NonNull
  public final LinearLayout llReserveTimeStartliveBeforeLand;

  /**
   * Of the four RelativeLayout fields, three are found by id among the root's descendants, and
   * rlRootStartliveBeforeLand is the root itself.
   */
  @NonNull
  public final RelativeLayout rlGoodsStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlReserveStartliveBeforeLand;

  /**
   * The same object as rootView and as the value getRoot returns. It has no id lookup of its own,
   * so bind never reports it as missing.
   */
  @NonNull
  public final RelativeLayout rlRootStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforeLand;

  /**
   * The eight TextView fields are all non-null once bind returns. This class only stores them and
   * neither reads nor changes them after assignment.
   */
  @NonNull
  public final TextView tvAdminStartliveBeforeLand;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforeLand;

  @NonNull
  public final TextView tvCityStartliveBeforeLand;

  @NonNull
  public final TextView tvFilterStartliveBeforeLand;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforeLand;

  @NonNull
  public final TextView tvPrivacyStartliveBeforeLand;

  @NonNull
  public final TextView tvReserveTimeStartliveBeforeLand;

  @NonNull
  public final TextView tvTitleHintStartliveBeforeLand;

  /**
   * Declared as a plain View, so any view class with this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View viewTopStartliveBeforeLand;

  /**
   * Takes the views in exactly the order bind passes them. Many neighbouring parameters share a
   * type, so swapping two arguments would still compile and bind the wrong views.
   */
  private LayoutStartliveBeforeLandBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBulletinStartliveBeforeLand, @NonNull EditText etTitleStartliveBeforeLand,
      @NonNull ImageView ivAddCoverStartliveBeforeLand,
      @NonNull ImageView ivAddressStartliveBeforeLand,
      @NonNull ImageView ivCoverStartliveBeforeLand, @NonNull ImageView ivFilterStartliveBeforeLand,
      @NonNull ImageView ivFinishStartliveBeforeLand,
      @NonNull ImageView ivScreenStartliveBeforeLand, @NonNull ImageView ivStartStartliveBeforeLand,
      @NonNull ImageView ivSwitchStartliveBeforeLand, @NonNull ImageView ivTitleStartliveBeforeLand,
      @NonNull LinearLayout llFilterStartliveBeforeLand,
      @NonNull LinearLayout llLocationSuccessStartliveBeforeLand,
      @NonNull LinearLayout llOptionsStartliveBeforeLand,
      @NonNull LinearLayout llReserveTimeStartliveBeforeLand,
      @NonNull RelativeLayout rlGoodsStartliveBeforeLand,
      @NonNull RelativeLayout rlReserveStartliveBeforeLand,
      @NonNull RelativeLayout rlRootStartliveBeforeLand,
      @NonNull RelativeLayout rlStartStartliveBeforeLand,
      @NonNull TextView tvAdminStartliveBeforeLand,
      @NonNull TextView tvBulletinNumStartliveBeforeLand,
      @NonNull TextView tvCityStartliveBeforeLand, @NonNull TextView tvFilterStartliveBeforeLand,
      @NonNull TextView tvGoodsNumStartliveBeforeLand,
      @NonNull TextView tvPrivacyStartliveBeforeLand,
      @NonNull TextView tvReserveTimeStartliveBeforeLand,
      @NonNull TextView tvTitleHintStartliveBeforeLand, @NonNull View viewTopStartliveBeforeLand) {
    this.rootView = rootView;
    this.etBulletinStartliveBeforeLand = etBulletinStartliveBeforeLand;
    this.etTitleStartliveBeforeLand = etTitleStartliveBeforeLand;
    this.ivAddCoverStartliveBeforeLand = ivAddCoverStartliveBeforeLand;
    this.ivAddressStartliveBeforeLand = ivAddressStartliveBeforeLand;
    this.ivCoverStartliveBeforeLand = ivCoverStartliveBeforeLand;
    this.ivFilterStartliveBeforeLand = ivFilterStartliveBeforeLand;
    this.ivFinishStartliveBeforeLand = ivFinishStartliveBeforeLand;
    this.ivScreenStartliveBeforeLand = ivScreenStartliveBeforeLand;
    this.ivStartStartliveBeforeLand = ivStartStartliveBeforeLand;
    this.ivSwitchStartliveBeforeLand = ivSwitchStartliveBeforeLand;
    this.ivTitleStartliveBeforeLand = ivTitleStartliveBeforeLand;
    this.llFilterStartliveBeforeLand = llFilterStartliveBeforeLand;
    this.llLocationSuccessStartliveBeforeLand = llLocationSuccessStartliveBeforeLand;
    this.llOptionsStartliveBeforeLand = llOptionsStartliveBeforeLand;
    this.llReserveTimeStartliveBeforeLand = llReserveTimeStartliveBeforeLand;
    this.rlGoodsStartliveBeforeLand = rlGoodsStartliveBeforeLand;
    this.rlReserveStartliveBeforeLand = rlReserveStartliveBeforeLand;
    this.rlRootStartliveBeforeLand = rlRootStartliveBeforeLand;
    this.rlStartStartliveBeforeLand = rlStartStartliveBeforeLand;
    this.tvAdminStartliveBeforeLand = tvAdminStartliveBeforeLand;
    this.tvBulletinNumStartliveBeforeLand = tvBulletinNumStartliveBeforeLand;
    this.tvCityStartliveBeforeLand = tvCityStartliveBeforeLand;
    this.tvFilterStartliveBeforeLand = tvFilterStartliveBeforeLand;
    this.tvGoodsNumStartliveBeforeLand = tvGoodsNumStartliveBeforeLand;
    this.tvPrivacyStartliveBeforeLand = tvPrivacyStartliveBeforeLand;
    this.tvReserveTimeStartliveBeforeLand = tvReserveTimeStartliveBeforeLand;
    this.tvTitleHintStartliveBeforeLand = tvTitleHintStartliveBeforeLand;
    this.viewTopStartliveBeforeLand = viewTopStartliveBeforeLand;
  }

  /**
   * The covariant return type lets callers use the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than the
    // parent. The manual addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_startlive_before_land, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, provided it is a RelativeLayout with all
   * twenty-seven required ids among its descendants.
   */
  @NonNull
  public static LayoutStartliveBeforeLandBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is the only state carried out of the labelled
    // block to the error path.
    int id;
    // Any break out of this block skips all later lookups and the return, and lands on the error
    // path below.
    missingId: {
      // Lookups start here in field order. If both EditText views are missing, only
      // et_bulletin_startlive_before_land is reported.
      id = R.id.et_bulletin_startlive_before_land;
      EditText etBulletinStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_land;
      EditText etTitleStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_land;
      ImageView ivAddCoverStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_land;
      ImageView ivAddressStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_land;
      ImageView ivCoverStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_land;
      ImageView ivFilterStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_finish_startlive_before_land;
      ImageView ivFinishStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_screen_startlive_before_land;
      ImageView ivScreenStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_start_startlive_before_land;
      ImageView ivStartStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_switch_startlive_before_land;
      ImageView ivSwitchStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_title_startlive_before_land;
      ImageView ivTitleStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_filter_startlive_before_land;
      LinearLayout llFilterStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llFilterStartliveBeforeLand == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, not just its direct children, so
      // nesting these views inside other groups does not affect bind.
      id = R.id.ll_location_success_startlive_before_land;
      LinearLayout llLocationSuccessStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSuccessStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_options_startlive_before_land;
      LinearLayout llOptionsStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_reserve_time_startlive_before_land;
      LinearLayout llReserveTimeStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llReserveTimeStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_goods_startlive_before_land;
      RelativeLayout rlGoodsStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_before_land;
      RelativeLayout rlReserveStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (rlReserveStartliveBeforeLand == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast directly for
      // this field. id is not updated here, and a root of the wrong class throws
      // ClassCastException only after the seventeen lookups above have succeeded.
      RelativeLayout rlRootStartliveBeforeLand = (RelativeLayout) rootView;

      // If rl_start_startlive_before_land is absent, the message names it after the seventeen
      // earlier lookups and the root cast have all succeeded.
      id = R.id.rl_start_startlive_before_land;
      RelativeLayout rlStartStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (rlStartStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_land;
      TextView tvAdminStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_land;
      TextView tvBulletinNumStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_city_startlive_before_land;
      TextView tvCityStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvCityStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_land;
      TextView tvFilterStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_land;
      TextView tvGoodsNumStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_land;
      TextView tvPrivacyStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStartliveBeforeLand == null) {
        break missingId;
      }

      // The reserve-time TextView is looked up separately from its LinearLayout container above.
      // Both must be present even though they are checked far apart.
      id = R.id.tv_reserve_time_startlive_before_land;
      TextView tvReserveTimeStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTimeStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_before_land;
      TextView tvTitleHintStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveBeforeLand == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all twenty-seven looked-up views were
      // found and the root is a RelativeLayout.
      id = R.id.view_top_startlive_before_land;
      View viewTopStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveBeforeLand == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already held as
      // rlRootStartliveBeforeLand, so two constructor slots receive one view.
      return new LayoutStartliveBeforeLandBinding((RelativeLayout) rootView,
          etBulletinStartliveBeforeLand, etTitleStartliveBeforeLand, ivAddCoverStartliveBeforeLand,
          ivAddressStartliveBeforeLand, ivCoverStartliveBeforeLand, ivFilterStartliveBeforeLand,
          ivFinishStartliveBeforeLand, ivScreenStartliveBeforeLand, ivStartStartliveBeforeLand,
          ivSwitchStartliveBeforeLand, ivTitleStartliveBeforeLand, llFilterStartliveBeforeLand,
          llLocationSuccessStartliveBeforeLand, llOptionsStartliveBeforeLand,
          llReserveTimeStartliveBeforeLand, rlGoodsStartliveBeforeLand,
          rlReserveStartliveBeforeLand, rlRootStartliveBeforeLand, rlStartStartliveBeforeLand,
          tvAdminStartliveBeforeLand, tvBulletinNumStartliveBeforeLand, tvCityStartliveBeforeLand,
          tvFilterStartliveBeforeLand, tvGoodsNumStartliveBeforeLand, tvPrivacyStartliveBeforeLand,
          tvReserveTimeStartliveBeforeLand, tvTitleHintStartliveBeforeLand,
          viewTopStartliveBeforeLand);
    }
    // getResourceName yields the full package:type/name of the remembered id. For example, a
    // missing city TextView gives a message ending in id/tv_city_startlive_before_land.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind's non-null result always holds for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
