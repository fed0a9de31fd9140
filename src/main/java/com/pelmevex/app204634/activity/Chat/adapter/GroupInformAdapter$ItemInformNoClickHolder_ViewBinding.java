/*
 * Links an ItemInformNoClickHolder to its time and message text views by id; unbind drops both
 * references along with the stored target, so the holder no longer keeps the row's views.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class GroupInformAdapter$ItemInformNoClickHolder_ViewBinding implements Unbinder {
  public GroupInformAdapter.ItemInformNoClickHolder target;

  @UiThread
  public GroupInformAdapter$ItemInformNoClickHolder_ViewBinding(
      GroupInformAdapter.ItemInformNoClickHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInformAdapter.ItemInformNoClickHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_msg = null;
  }
}
