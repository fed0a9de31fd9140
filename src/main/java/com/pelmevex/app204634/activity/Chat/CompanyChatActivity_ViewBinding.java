/*
 * Connects CompanyChatActivity's bound fields and its close click to views in a given view tree,
 * and undoes that connection in unbind. The one-argument constructor uses the activity window's
 * decor view as the tree. The two-argument constructor looks up each required view by id, assigns
 * it to the activity, and routes rl_finish clicks through a debouncing listener to the activity's
 * onClick. unbind clears the fields and that listener, and a second call throws.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CompanyChatActivity_ViewBinding implements Unbinder {
  public CompanyChatActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  public View rlFinishView;

  @UiThread
  public CompanyChatActivity_ViewBinding(CompanyChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChatActivity_ViewBinding(final CompanyChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_chat_activity, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.TvChatGroupName = Utils.findRequiredViewAsType(source, R.id.tv_chat_group_name, "field 'TvChatGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyChatActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call reaches this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.TvChatGroupName = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
