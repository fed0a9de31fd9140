/*
 * Fills and clears the view fields of CollectionListAdapter.ViewHolder under ButterKnife's
 * Unbinder contract. The constructor finds each row view by id in source, and unbind nulls them
 * and detaches the target, so it can run only once.
 */
package com.pelmevex.app204634.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class CollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectionListAdapter.ViewHolder target;

    public CollectionListAdapter$ViewHolder_ViewBinding(CollectionListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.all_container = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'all_container'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        // divider is found without a type cast because its field is a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        CollectionListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_container = null;
        target.tvTitle = null;
        target.tvUsername = null;
        target.tvReadNum = null;
        target.divider = null;
    }
}
