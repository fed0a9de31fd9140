/*
 * Binds the swipe-refresh layout, recycler view and toolbar of PaiNewTopicFragment from its
 * inflated layout and clears them in unbind. Lookups are optional, so an id missing from the
 * layout leaves its field null; the toolbar comes from R.id.pai_newtopic_toolbar. unbind works
 * once, throwing if called again, and nulls all three fields after dropping the target.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class PaiNewTopicFragment_ViewBinding implements Unbinder {
  public PaiNewTopicFragment target;

  @UiThread
  public PaiNewTopicFragment_ViewBinding(PaiNewTopicFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNewTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
