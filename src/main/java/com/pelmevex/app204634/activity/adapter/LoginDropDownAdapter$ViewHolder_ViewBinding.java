/*
 * Binds the three views of a login drop-down row to the fields of LoginDropDownAdapter.ViewHolder
 * by id, and clears them again in unbind. Each lookup must find a view of the stated type under
 * source; the quoted field name is what a failed lookup reports.
 */
package com.pelmevex.app204634.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoginDropDownAdapter.ViewHolder target;

  @UiThread
  public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field \'linear_phone\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: the target is cleared before its fields are nulled, so a second
    // call finds no target and throws.
    LoginDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.delete = null;
    target.linear_phone = null;
  }
}
