/*
 * Binds MapAddrSearchActivity's search bar and result list to the views with ids search_forum_Bar
 * and rv_search. By default the lookup searches the activity's decor view. unbind clears the
 * target and both fields.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.SearchForumBar;

public class MapAddrSearchActivity_ViewBinding implements Unbinder {
  public MapAddrSearchActivity target;

  @UiThread
  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAddrSearchActivity_ViewBinding(MapAddrSearchActivity target, View source) {
    this.target = target;

    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    // The lookup fails if rv_search is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddrSearchActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchForumBar = null;
    target.recyclerView = null;
  }
}
