/*
 * Binds the fragment's swipe refresh layout and recycler view from the inflated view, then clears
 * both fields again on unbind.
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

public class PaiTopicRankFragment_ViewBinding implements Unbinder {
  public PaiTopicRankFragment target;

  @UiThread
  public PaiTopicRankFragment_ViewBinding(PaiTopicRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type; the quoted field name
    // is used in that failure message.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTopicRankFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call; the
    // fragment's view fields are then nulled so they no longer hold the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
