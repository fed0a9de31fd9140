/*
 * Wires the four footer views of JoinBoardAdapter.FooterViewHolder to views in the inflated footer
 * layout, and clears them on unbind. The constructor looks each view up with
 * Utils.findRequiredViewAsType. That call fails if a required id is absent or the view has another
 * type. Unbinding succeeds once and nulls both the target and its fields.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class JoinBoardAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public JoinBoardAdapter.FooterViewHolder target;

    @UiThread
    public JoinBoardAdapter$FooterViewHolder_ViewBinding(JoinBoardAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.tv_footer_nomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tv_footer_nomore'", TextView.class);
        target.tv_footer_again = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tv_footer_again'", TextView.class);
        target.pro_footer = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'pro_footer'", ProgressBar.class);
        // The field tv_footer_more maps to the id tv_footer_loadmore, not to an id of the same
        // name.
        target.tv_footer_more = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tv_footer_more'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoardAdapter.FooterViewHolder target = this.target;
        // Because target is nulled before its fields are cleared, a second unbind throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_footer_nomore = null;
        target.tv_footer_again = null;
        target.pro_footer = null;
        target.tv_footer_more = null;
    }
}
