/*
 * Binds the footer row's five views: the constructor finds each one by id in the row view and
 * stores it in the holder's public field, and unbind later nulls the same fields and drops the
 * holder. Each binding can be unbound only once.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class WalletDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public WalletDetailAdapter.FooterViewHolder holder;

  @UiThread
  public WalletDetailAdapter$FooterViewHolder_ViewBinding(WalletDetailAdapter.FooterViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is not found in the row or the view has a different type, and
    // the quoted field name is used in that error message.
    holder.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    holder.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    holder.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    holder.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    holder.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailAdapter.FooterViewHolder holder = this.holder;
    // Because this.holder is cleared right after this check, a second unbind call fails here
    // instead of running again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.proFooter = null;
    holder.tvFooterNomore = null;
    holder.tvFooterAgain = null;
    holder.llFooter = null;
    holder.tvFooterLoadmore = null;
  }
}
