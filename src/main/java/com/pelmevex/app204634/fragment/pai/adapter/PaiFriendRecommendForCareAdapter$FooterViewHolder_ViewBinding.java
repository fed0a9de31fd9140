/*
 * Connects the footer holder's five view fields to views found by id in the footer layout, and
 * sets them back to null on unbind. ButterKnife.bind in the FooterViewHolder constructor builds
 * this binding. The fields are therefore filled before that constructor goes on to hide the
 * progress bar and two of the labels.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PaiFriendRecommendForCareAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public PaiFriendRecommendForCareAdapter.FooterViewHolder target;

  @UiThread
  public PaiFriendRecommendForCareAdapter$FooterViewHolder_ViewBinding(PaiFriendRecommendForCareAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is of
    // another type.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendRecommendForCareAdapter.FooterViewHolder target = this.target;
    // A second unbind finds the target already null and throws. The reference is dropped before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
