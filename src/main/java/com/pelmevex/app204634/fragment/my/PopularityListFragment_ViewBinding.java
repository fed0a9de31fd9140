/*
 * Connects PopularityListFragment's two annotated view fields to the views with ids rv_content and
 * srf_refresh in the inflated layout, and detaches them again. The constructor fills both fields
 * from the source view, failing if either view is absent or of another type; unbind clears them
 * and can run only once.
 */
package com.pelmevex.app204634.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PopularityListFragment_ViewBinding implements Unbinder {
  public PopularityListFragment target;

  @UiThread
  public PopularityListFragment_ViewBinding(PopularityListFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityListFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.srf_refresh = null;
  }
}
