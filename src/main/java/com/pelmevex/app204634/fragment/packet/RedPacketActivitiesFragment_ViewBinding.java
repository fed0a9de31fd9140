/*
 * Connects RedPacketActivitiesFragment's recyclerView and swipeRefreshLayout fields to the views
 * with those ids in the inflated layout and later releases them. Lookup in the constructor fails
 * if either view is missing or has the wrong type; unbind nulls both fields and rejects a second
 * call.
 */
package com.pelmevex.app204634.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class RedPacketActivitiesFragment_ViewBinding implements Unbinder {
  public RedPacketActivitiesFragment target;

  @UiThread
  public RedPacketActivitiesFragment_ViewBinding(RedPacketActivitiesFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivitiesFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
