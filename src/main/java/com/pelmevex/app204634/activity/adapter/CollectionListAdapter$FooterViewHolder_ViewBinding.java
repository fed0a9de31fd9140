/*
 * Fills and clears the view fields of CollectionListAdapter.FooterViewHolder under ButterKnife's
 * Unbinder contract. The constructor looks up each footer view by id inside the given source view
 * and casts it to the field's type. unbind nulls the same fields and detaches the target, and it
 * may be called only once.
 */
package com.pelmevex.app204634.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CollectionListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private CollectionListAdapter.FooterViewHolder target;

    public CollectionListAdapter$FooterViewHolder_ViewBinding(CollectionListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from source or has another widget
        // type, so the footer layout must hold all six ids with matching types; the quoted field
        // name appears in that error.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
        target.tvFooterLoadAll = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_all, "field 'tvFooterLoadAll'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectionListAdapter.FooterViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.tvFooterLoadmore = null;
        target.tvFooterLoadAll = null;
        target.llFooter = null;
    }
}
