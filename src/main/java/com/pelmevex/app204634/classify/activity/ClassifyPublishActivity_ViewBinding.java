/*
 * Butter Knife binding for ClassifyPublishActivity. The constructor assigns four views, found by
 * id in the source view, to the activity's fields. unbind clears the target reference and then
 * sets the same four fields to null; it can run only once.
 */
package com.pelmevex.app204634.classify.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ClassifyPublishActivity_ViewBinding implements Unbinder {
  public ClassifyPublishActivity target;

  @UiThread
  public ClassifyPublishActivity_ViewBinding(ClassifyPublishActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    // rl_finish is looked up as a TextView, so the layout must declare a TextView, or a subclass,
    // under that id.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyPublishActivity target = this.target;
    // A repeated unbind throws here, because target was already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.rv_content = null;
    target.publish_forum_title = null;
    target.rl_finish = null;
  }
}
