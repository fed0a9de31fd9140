/*
 * Connects PaiFriendDynamicFragment to its inflated layout. The constructor copies the recycler
 * view found under R.id.recyclerView into the fragment's field, and unbind, allowed once per
 * binding, drops the target and nulls that field so the fragment stops holding the view.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class PaiFriendDynamicFragment_ViewBinding implements Unbinder {
  public PaiFriendDynamicFragment target;

  @UiThread
  public PaiFriendDynamicFragment_ViewBinding(PaiFriendDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
