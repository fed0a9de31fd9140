/*
 * Links an ItemInformClickHolder to its row views. The constructor looks up the click area and
 * three text views by id in the source view, checks each against its expected class and stores
 * them in the holder's fields. unbind later nulls those fields and the stored target, and it is
 * meant to run once, after the constructor.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class GroupInformAdapter$ItemInformClickHolder_ViewBinding implements Unbinder {
  public GroupInformAdapter.ItemInformClickHolder target;

  @UiThread
  public GroupInformAdapter$ItemInformClickHolder_ViewBinding(
      GroupInformAdapter.ItemInformClickHolder target, View source) {
    this.target = target;

    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInformAdapter.ItemInformClickHolder target = this.target;
    // A second unbind finds target already null and fails at once with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_click = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_action = null;
  }
}
