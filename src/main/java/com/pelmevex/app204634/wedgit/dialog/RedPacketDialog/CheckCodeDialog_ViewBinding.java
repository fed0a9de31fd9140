/*
 * Binds the three views of CheckCodeDialog's layout. The constructor finds each view by id and
 * assigns it to the dialog's field, throwing if a view is missing or has the wrong type. unbind
 * sets those fields back to null.
 */
package com.pelmevex.app204634.wedgit.dialog.RedPacketDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CheckCodeDialog_ViewBinding implements Unbinder {
  public CheckCodeDialog target;

  @UiThread
  public CheckCodeDialog_ViewBinding(CheckCodeDialog target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeDialog target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvConfirm = null;
    target.imvClose = null;
  }
}
