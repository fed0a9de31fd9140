/*
 * Connects the three fields of CompanyGiftModuleAdapter.HeaderViewHolder to views under a source
 * view when constructed, and clears them on unbind. Each lookup must find a view of the right
 * type, or findRequiredViewAsType throws and names the field.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CompanyGiftModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CompanyGiftModuleAdapter.HeaderViewHolder target;

  public CompanyGiftModuleAdapter$HeaderViewHolder_ViewBinding(
      CompanyGiftModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.rv_gift_list = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rv_gift_list'", RecyclerView.class);
    target.tv_gift_null = Utils.findRequiredViewAsType(source, R.id.tv_gift_null, "field 'tv_gift_null'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyGiftModuleAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, so each binding can be released only once. The target is nulled
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_list = null;
    target.rv_gift_list = null;
    target.tv_gift_null = null;
  }
}
