/*
 * Connects a NearbyHintDialog to its checkbox and its cancel and confirm buttons by finding each
 * by id in the dialog's view tree, and clears those fields again through unbind.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class NearbyHintDialog_ViewBinding implements Unbinder {
  public NearbyHintDialog target;

  @UiThread
  public NearbyHintDialog_ViewBinding(NearbyHintDialog target) {
    // With no view given, the lookup searches the dialog window's decor view, so the content must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyHintDialog_ViewBinding(NearbyHintDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
