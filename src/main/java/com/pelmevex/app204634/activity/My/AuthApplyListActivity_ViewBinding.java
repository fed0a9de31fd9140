/*
 * Assigns AuthApplyListActivity's five view fields by looking up their ids under a root view, and
 * clears them again in unbind. No click listeners are attached, so unbinding only nulls the
 * fields.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;

public class AuthApplyListActivity_ViewBinding implements Unbinder {
  public AuthApplyListActivity target;

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthApplyListActivity_ViewBinding(AuthApplyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pai_participate_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'pai_participate_title'", TextView.class);
    target.divider_tab = Utils.findRequiredView(source, R.id.divider_tab, "field 'divider_tab'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthApplyListActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.pai_participate_title = null;
    target.divider_tab = null;
  }
}
