/*
 * Binds the topic chooser's six views, namely cancel text, toolbar, swipe-refresh layout, list,
 * search-or-create field and clear icon, into fields of that activity by resource id. unbind sets
 * them back to null. Each lookup is required, so a missing id fails when the binding is built.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class Pai_Publish_ChooseTopicActivity_ViewBinding implements Unbinder {
  public Pai_Publish_ChooseTopicActivity target;

  @UiThread
  public Pai_Publish_ChooseTopicActivity_ViewBinding(Pai_Publish_ChooseTopicActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pai_Publish_ChooseTopicActivity_ViewBinding(Pai_Publish_ChooseTopicActivity target,
      View source) {
    this.target = target;

    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_searchornewtopic = Utils.findRequiredViewAsType(source, R.id.et_searchornewtopic, "field 'et_searchornewtopic'", EditText.class);
    target.imv_clear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imv_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_Publish_ChooseTopicActivity target = this.target;
    // The target is cleared before the fields, so calling unbind again throws instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views once the screen no longer
    // needs them.
    target.tv_cancle = null;
    target.toolbar = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.et_searchornewtopic = null;
    target.imv_clear = null;
  }
}
