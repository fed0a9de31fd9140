/*
 * Connects a MultipleSelectActivity to its views. The constructor looks up the toolbar, the list
 * and the publish text inside a root view and stores them in the activity's fields. It routes
 * clicks on the publish text and the finish layout to target.onClick through debouncing listeners.
 * unbind clears those fields and listeners. It works once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
  public MultipleSelectActivity target;

  public View publishButton;

  public View finishButton;

  @UiThread
  public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSelectActivity_ViewBinding(final MultipleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // The publish text is both a bound field and a click target, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
    target.tv_forum_publish = Utils.castView(view, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    publishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSelectActivity target = this.target;
    // target doubles as the "still bound" flag; it is nulled before the fields, so repeated calls
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_content = null;
    target.tv_forum_publish = null;

    // Listeners are detached from the kept views so they no longer hold a reference back to the
    // activity.
    publishButton.setOnClickListener(null);
    publishButton = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
