/*
 * Looks up the twelve views of a PopularityListActivity's layout by id, stores them as typed
 * fields on the activity, and nulls them again in unbind. It attaches no listeners; the activity
 * wires its own clicks.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;

/**
 * Holds only the bound activity, because no click listeners are attached here that would need
 * removing.
 */
public class PopularityListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here means the bindings were already cleared.
   */
  public PopularityListActivity target;

  /**
   * Binds against the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public PopularityListActivity_ViewBinding(PopularityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the constructor
   * throw, and the description string appears in that error.
   */
  @UiThread
  public PopularityListActivity_ViewBinding(PopularityListActivity target, View source) {
    this.target = target;

    // The cast fails here if the view under this id is not the app's PagerSlidingTabStrip.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rl_bottom_layout'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
  }

  /**
   * Clears this.target before nulling the fields, so a second call throws at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopularityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields, so any activity code that uses them after unbind sees null.
    target.tabLayout = null;
    target.vp_content = null;
    target.rl_finish = null;
    target.rl_bottom_layout = null;
    target.tv_num = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_go_support = null;
    target.imv_vip = null;
    target.tv_right = null;
    target.tv_nologin_text = null;
  }
}
