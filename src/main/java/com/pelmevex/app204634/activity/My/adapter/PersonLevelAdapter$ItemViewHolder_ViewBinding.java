/*
 * Binds the level chip holder's text and icon views by id and nulls both on unbind. Unbind works
 * once and throws if the target was already cleared.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PersonLevelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PersonLevelAdapter.ItemViewHolder target;

  @UiThread
  public PersonLevelAdapter$ItemViewHolder_ViewBinding(PersonLevelAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are typed, so the ids must resolve to a TextView and an ImageView in the row
    // layout.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_level_person, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_level_person, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLevelAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
