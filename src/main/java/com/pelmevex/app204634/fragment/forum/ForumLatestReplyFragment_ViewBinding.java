/*
 * Sets ForumLatestReplyFragment's rv_content from the inflated layout by id, and unbind nulls it.
 * A second unbind throws.
 */
package com.pelmevex.app204634.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ForumLatestReplyFragment_ViewBinding implements Unbinder {
  public ForumLatestReplyFragment target;

  @UiThread
  public ForumLatestReplyFragment_ViewBinding(ForumLatestReplyFragment target, View source) {
    this.target = target;

    // Fails with an exception naming field 'rv_content' when the id is absent or the view is not a
    // RecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumLatestReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is cleared, any later unbind reaches the IllegalStateException above.
    this.target = null;

    target.rv_content = null;
  }
}
