/*
 * ButterKnife view binding for PersonWorksModuleAdapter.HeaderViewHolder. The constructor finds
 * three views by id in the inflated row and stores them in the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public class PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PersonWorksModuleAdapter.HeaderViewHolder target;

  @UiThread
  public PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonWorksModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all three views.
    target.topView = Utils.findRequiredViewAsType(source,
        R.id.topView_item_above_picture, "field 'topView'", ClassicModuleTopView.class);
    target.otherRv = Utils.findRequiredViewAsType(source,
        R.id.rv_item_above_picture, "field 'otherRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source,
        R.id.rv_item, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksModuleAdapter.HeaderViewHolder target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.otherRv = null;
    target.rv = null;
  }
}
