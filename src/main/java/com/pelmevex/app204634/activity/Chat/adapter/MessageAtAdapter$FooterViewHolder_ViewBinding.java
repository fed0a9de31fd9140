/*
 * Binds the five footer views of a MessageAtAdapter.FooterViewHolder to views in its layout by id,
 * and releases them again. The constructor looks up each view in the given source view and fails
 * if one is missing or has the wrong type. unbind sets every field back to null, and it may run
 * only once per binding.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MessageAtAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public MessageAtAdapter.FooterViewHolder target;

  @UiThread
  public MessageAtAdapter$FooterViewHolder_ViewBinding(MessageAtAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or wrongly typed view
    // reports which field failed.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAtAdapter.FooterViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
