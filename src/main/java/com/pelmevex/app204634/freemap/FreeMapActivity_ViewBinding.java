/*
 * Binds the title text view and the root search view of FreeMapActivity by id, failing with an
 * error naming the field if either is missing, and clears them again on unbind.
 */
package com.pelmevex.app204634.freemap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class FreeMapActivity_ViewBinding implements Unbinder {
  public FreeMapActivity target;

  @UiThread
  public FreeMapActivity_ViewBinding(FreeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMapActivity_ViewBinding(FreeMapActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.flRoot = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMapActivity target = this.target;
    // A second unbind fails instead of silently passing, because target was already cleared to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.flRoot = null;
  }
}
