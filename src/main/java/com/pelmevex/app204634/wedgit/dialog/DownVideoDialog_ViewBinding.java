/*
 * Butter Knife binding for DownVideoDialog. The constructor fills tv_progress from the source
 * view, and unbind clears it and forgets the target, so a second unbind throws.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class DownVideoDialog_ViewBinding implements Unbinder {
  private DownVideoDialog target;

  public DownVideoDialog_ViewBinding(DownVideoDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView.
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    DownVideoDialog target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress = null;
  }
}
