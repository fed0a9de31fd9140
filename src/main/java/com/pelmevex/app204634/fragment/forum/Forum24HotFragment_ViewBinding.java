/*
 * Connects Forum24HotFragment to its inflated layout. The constructor looks up the RecyclerView by
 * id and stores it in rv_content, and unbind clears it again exactly once.
 */
package com.pelmevex.app204634.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class Forum24HotFragment_ViewBinding implements Unbinder {
  public Forum24HotFragment target;

  @UiThread
  public Forum24HotFragment_ViewBinding(Forum24HotFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.rv_content view or that view is not a RecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Forum24HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call hit the exception above.
    this.target = null;

    target.rv_content = null;
  }
}
