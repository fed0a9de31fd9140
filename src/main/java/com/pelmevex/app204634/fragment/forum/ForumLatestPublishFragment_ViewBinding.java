/*
 * Binds ForumLatestPublishFragment's rv_content field to the RecyclerView with id rv_content in
 * the inflated view. unbind releases it and may be called only once.
 */
package com.pelmevex.app204634.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ForumLatestPublishFragment_ViewBinding implements Unbinder {
  public ForumLatestPublishFragment target;

  @UiThread
  public ForumLatestPublishFragment_ViewBinding(ForumLatestPublishFragment target, View source) {
    this.target = target;

    // Throws an exception naming field 'rv_content' if the view is missing or is not a
    // RecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumLatestPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind call fails with the exception on the line above.
    this.target = null;

    target.rv_content = null;
  }
}
