/*
 * Connects BaiduInfoFlowActivity's view fields to the views in its layout for ButterKnife. The
 * constructor finds each required view by id and type and stores it in the activity; unbind sets
 * those fields back to null.
 */
package com.pelmevex.app204634.activity.baiduinfoflowmodule;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.qfui.titlebar.TitleBar;

import butterknife.internal.Utils;

public class BaiduInfoFlowActivity_ViewBinding implements Unbinder {
  public BaiduInfoFlowActivity target;

  @UiThread
  public BaiduInfoFlowActivity_ViewBinding(BaiduInfoFlowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when a view is missing or has the wrong type, naming
    // the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoHScrollFixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduInfoFlowActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rlTab = null;
    target.title_bar = null;
    target.viewPager = null;
  }
}
