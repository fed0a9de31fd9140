/*
 * Binds ManagerAccountActivity's toolbar and recycler view fields to its layout and releases them.
 * The one-argument constructor searches from the window's decor view. unbind clears the target
 * first, so a second call throws, and then nulls both view fields.
 */
package com.pelmevex.app204634.activity.Setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
  public ManagerAccountActivity target;

  @UiThread
  public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
