/*
 * Finds the five footer views by resource id inside the given root view and stores them in the
 * footer holder's fields, then clears those fields again on unbind. Each lookup throws if the id
 * is absent or the view has another type, so the footer layout and the holder's field types must
 * stay in step.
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

public class MessageLikeAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public MessageLikeAdapter.FooterViewHolder target;

    @UiThread
    public MessageLikeAdapter$FooterViewHolder_ViewBinding(MessageLikeAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        // The string names the field in the exception message when this id is missing or holds a
        // view of the wrong type.
        footerViewHolder.proFooter = Utils.findRequiredViewAsType(view, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        footerViewHolder.tvFooterNomore = Utils.findRequiredViewAsType(view, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        footerViewHolder.tvFooterAgain = Utils.findRequiredViewAsType(view, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        footerViewHolder.llFooter = Utils.findRequiredViewAsType(view, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        footerViewHolder.tvFooterLoadmore = Utils.findRequiredViewAsType(view, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MessageLikeAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder != null) {
            // Clearing target before the fields means a second unbind call finds null and reaches
            // the exception below.
            this.target = null;
            footerViewHolder.proFooter = null;
            footerViewHolder.tvFooterNomore = null;
            footerViewHolder.tvFooterAgain = null;
            footerViewHolder.llFooter = null;
            footerViewHolder.tvFooterLoadmore = null;
            return;
        }
        // Reached only when unbind runs again after an earlier call already cleared target,
        // because the constructor always sets it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
