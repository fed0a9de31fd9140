/*
 * Binds the name TextView and the nested RecyclerView of a CompanyRenZhengAdapter view holder by
 * id under its item view, and nulls both on unbind. A missing or mistyped view fails in the
 * constructor. A second unbind throws, because the first one clears the target reference.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CompanyRenZhengAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyRenZhengAdapter.ViewHolder target;

  public CompanyRenZhengAdapter$ViewHolder_ViewBinding(CompanyRenZhengAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyRenZhengAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rv_content = null;
  }
}
