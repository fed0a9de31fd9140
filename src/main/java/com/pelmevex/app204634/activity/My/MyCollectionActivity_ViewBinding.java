/*
 * Fills MyCollectionActivity's five BindView fields from the window decor view and clears them on
 * unbind. Each lookup is a required one, so the binding fails when it is built if the layout lacks
 * any of the ids or holds a view of another type. That build happens from ButterKnife.bind in
 * setupViews.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  public MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.collTitle = Utils.findRequiredViewAsType(source, R.id.coll_title, "field 'collTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    target.tvNewCollect = Utils.findRequiredViewAsType(source, R.id.tv_new_collect, "field 'tvNewCollect'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again;
    // the first call nulls all five.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_finish = null;
    target.collTitle = null;
    target.tvAll = null;
    target.tvFolder = null;
    target.tvNewCollect = null;
  }
}
