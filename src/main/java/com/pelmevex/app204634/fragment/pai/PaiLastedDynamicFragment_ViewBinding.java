/*
 * Gives PaiLastedDynamicFragment its recycler view from the inflated layout, leaving the field
 * null when R.id.recyclerView is absent; unbind may run once, dropping the target and nulling the
 * field, and throws if the binding was already cleared.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class PaiLastedDynamicFragment_ViewBinding implements Unbinder {
  public PaiLastedDynamicFragment target;

  @UiThread
  public PaiLastedDynamicFragment_ViewBinding(PaiLastedDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiLastedDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
