/*
 * Butter Knife binding for the short-video fragment. The constructor looks up the ViewPager and
 * tab bar by id and assigns them to the fragment; findRequiredViewAsType throws if either is
 * missing or has the wrong type. unbind clears both fields and the target.
 */
package com.pelmevex.app204634.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  public ShortVideoFragment target;

  @UiThread
  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    // A repeat unbind sees the cleared target and throws an IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mainTabBar = null;
  }
}
