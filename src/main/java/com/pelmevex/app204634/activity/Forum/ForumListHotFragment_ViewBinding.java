/*
 * Binds ForumListHotFragment's swiperefreshlayout and recyclerView fields to the views with those
 * ids in a source view, and clears both on unbind. A missing or wrongly typed view makes
 * construction fail, and a second unbind throws.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ForumListHotFragment_ViewBinding implements Unbinder {
  public ForumListHotFragment target;

  @UiThread
  public ForumListHotFragment_ViewBinding(ForumListHotFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumListHotFragment target = this.target;
    // Calling unbind twice throws; after the first call the fragment is no longer reachable
    // through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
