/*
 * Connects the views of a PersonHomeActivity's layout to its fields, sends six of them to the
 * activity's onClick, and undoes both in unbind. The constructor finds each id under a root view
 * and casts it to the field's type. That type may be a widget class such as ScrollableLayout,
 * QFSlidingTabLayout, VariableStateButton or RImageView. The six clickable views are also kept in
 * this object's own fields so that unbind can remove their listeners. Construct it on the UI
 * thread after the layout exists, and call unbind once.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Holds the bound activity and the six views whose click listeners it owns.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public PersonHomeActivity target;

  /**
   * The View fields from here on exist only so that unbind can detach listeners; finishView has no
   * matching field on the activity.
   */
  public View shareView;

  public View topFollowView;

  public View sayhiView;

  public View giftView;

  public View activeIconView;

  public View finishView;

  /**
   * Binds against the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong class makes construction
   * throw.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    // Bound untyped, so whatever view has this id is accepted.
    target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
    // One reference serves both as the activity's rl_share field and as shareView, so the listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    shareView = view;
    // Debounced so that a quick double tap reaches onClick only once. Every listener in this class
    // calls the same target.onClick, which must branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
    // The cast fails at bind time if the view under this id is not a VariableStateButton.
    view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
    target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
    topFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
    // The three RImageView views that follow share the same pattern: a typed field on the
    // activity, a kept reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
    target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
    sayhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
    activeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable but not stored on the activity, so finishView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears this.target first, so a second call throws "Bindings already cleared." and stops there.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops referring to the view tree.
    target.rv_header = null;
    target.scrollableLayout = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.rl_title = null;
    target.topSpace = null;
    target.cl_root = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.ivTopAvatar = null;
    target.btTopFollow = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.flShopContainer = null;
    target.activeView = null;
    target.ivSayhi = null;
    target.ivGift = null;
    target.ivActive = null;

    // Removes the listeners from all six clickable views, which breaks their references back to
    // the activity, then drops the views.
    shareView.setOnClickListener(null);
    shareView = null;
    topFollowView.setOnClickListener(null);
    topFollowView = null;
    sayhiView.setOnClickListener(null);
    sayhiView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    activeIconView.setOnClickListener(null);
    activeIconView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
