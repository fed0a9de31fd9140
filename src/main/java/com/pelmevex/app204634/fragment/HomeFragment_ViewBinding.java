/*
 * Connects ten view fields of HomeFragment to views found by id under a source view, and later
 * clears them. The constructor remembers the fragment and looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is absent or of the wrong type. unbind drops
 * that reference and nulls each bound field. Each instance binds once, in its constructor, and its
 * unbind may run only once.
 */
package com.pelmevex.app204634.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message, which says which field's view was
    // missing or mistyped.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoHScrollFixedViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QFSlidingTabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.crossButton = Utils.findRequiredViewAsType(source, R.id.crossButton, "field 'crossButton'", CrossAnimationButton.class);
    target.rl_channel = Utils.findRequiredViewAsType(source, R.id.rl_channel, "field 'rl_channel'", RelativeLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.rlTabRight = Utils.findRequiredViewAsType(source, R.id.rl_tab_right, "field 'rlTabRight'", FrameLayout.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as spent, which is what the
    // check above relies on.
    this.target = null;

    // After this the fragment holds no references to views from the layout it was bound to.
    target.viewPager = null;
    target.tabLayout = null;
    target.rlTab = null;
    target.crossButton = null;
    target.rl_channel = null;
    target.btn_edit = null;
    target.rlTabRight = null;
    target.tv_recommend = null;
    target.tv_msg = null;
    target.mainTabBar = null;
  }
}
