/*
 * Connects LikeMeFragment to its layout. The constructor finds the swipe-refresh layout and the
 * RecyclerView by id in the inflated view and stores them in the fragment's fields, and fails if
 * either is missing or has the wrong type.
 */
package com.pelmevex.app204634.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class LikeMeFragment_ViewBinding implements Unbinder {
  public LikeMeFragment target;

  @UiThread
  public LikeMeFragment_ViewBinding(LikeMeFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMeFragment target = this.target;
    // target is set to null on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
