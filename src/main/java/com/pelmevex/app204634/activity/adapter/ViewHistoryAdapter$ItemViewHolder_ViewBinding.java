/*
 * Butter Knife binding for ViewHistoryAdapter.ItemViewHolder. The constructor finds six views in
 * the row by id and assigns them to the holder's fields, and unbind sets them back to null. The
 * holder's constructor calls ButterKnife.bind, which creates this object.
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

public class ViewHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public ViewHistoryAdapter.ItemViewHolder target;

  @UiThread
  public ViewHistoryAdapter$ItemViewHolder_ViewBinding(ViewHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if a view with this id is missing or has a different type; the message names the
    // field that failed.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.numLike = Utils.findRequiredViewAsType(source, R.id.num_like, "field 'numLike'", TextView.class);
    target.numComment = Utils.findRequiredViewAsType(source, R.id.num_comment, "field 'numComment'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryAdapter.ItemViewHolder target = this.target;
    // target is set to null just below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.userName = null;
    target.time = null;
    target.numLike = null;
    target.numComment = null;
    target.container = null;
  }
}
