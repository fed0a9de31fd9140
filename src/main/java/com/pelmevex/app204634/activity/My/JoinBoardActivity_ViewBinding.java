/*
 * Connects JoinBoardActivity's backIv and rv fields to views in its layout and later disconnects
 * them. The one-argument constructor searches the window's decor view. Both lookups are required
 * ones, so a missing id or a view of the wrong type fails while the binding is being built.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
  public JoinBoardActivity target;

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JoinBoardActivity target = this.target;
    // Unbind works only once: a second call finds target already null and throws, while the first
    // sets the activity's two view fields back to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backIv = null;
    target.rv = null;
  }
}
