/*
 * Finds the list and refresh views in the inflated layout and stores them in the fragment's
 * fields; unbind clears them again and fails if called a second time.
 */
package com.pelmevex.app204634.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class HomeActivityFragment_ViewBinding implements Unbinder {
  public HomeActivityFragment target;

  @UiThread
  public HomeActivityFragment_ViewBinding(HomeActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the view by id and casts it; the string names the field when
    // that lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityFragment target = this.target;
    // Clearing target first means a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
