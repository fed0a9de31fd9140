/*
 * Wires the footer row's views into FooterViewHolder's public fields and releases them again. The
 * constructor looks up each required id inside the footer view and casts it, and unbind nulls the
 * same fields; it may run only once per binding, since target is cleared first and a second call
 * throws.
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

public class PaiTotalActiveAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public PaiTotalActiveAdapter.FooterViewHolder target;

    @UiThread
    public PaiTotalActiveAdapter$FooterViewHolder_ViewBinding(PaiTotalActiveAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent from the layout or is not of the
        // requested type, so the layout and the field types must change together.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTotalActiveAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadmore = null;
    }
}
