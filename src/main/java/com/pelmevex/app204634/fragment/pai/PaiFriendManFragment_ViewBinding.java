/*
 * Sets the fragment's RecyclerView and SwipeRefreshLayout fields from views found by id in the
 * inflated layout, and clears them again on unbind. The constructor must run before the fragment
 * touches those fields.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PaiFriendManFragment_ViewBinding implements Unbinder {
  public PaiFriendManFragment target;

  @UiThread
  public PaiFriendManFragment_ViewBinding(PaiFriendManFragment target, View source) {
    this.target = target;

    // Butterknife throws if either view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendManFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
