/*
 * Butter Knife binding that sets the fragment's recyclerView from the inflated view when it is
 * built and sets it back to null on unbind.
 */
package com.pelmevex.app204634.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ViewHistoryFragment_ViewBinding implements Unbinder {
  public ViewHistoryFragment target;

  @UiThread
  public ViewHistoryFragment_ViewBinding(ViewHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
