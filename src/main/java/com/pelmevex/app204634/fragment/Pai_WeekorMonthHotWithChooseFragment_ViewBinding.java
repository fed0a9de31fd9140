/*
 * Butter Knife binding for the hot-list fragment. The constructor finds the recycler and tab bar
 * views by id in the source view and assigns them to the fragment's fields; findRequiredViewAsType
 * throws if either view is missing or has the wrong type. unbind nulls both fields and drops the
 * target.
 */
package com.pelmevex.app204634.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
  public Pai_WeekorMonthHotWithChooseFragment target;

  @UiThread
  public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(
      Pai_WeekorMonthHotWithChooseFragment target, View source) {
    this.target = target;

    target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecycleView'", PullRefreshRecycleView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_WeekorMonthHotWithChooseFragment target = this.target;
    // A second unbind call finds the target already cleared and throws, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycleView = null;
    target.mainTabBar = null;
  }
}
