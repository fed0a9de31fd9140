/*
 * Binds NoDataAdapter.ViewHolder's tv_message to the TextView with id tv_message in the given row
 * view, failing if it is absent, and unbind clears that field; a second unbind throws
 * IllegalStateException because the target was already dropped.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class NoDataAdapter$ViewHolder_ViewBinding implements Unbinder {

    private NoDataAdapter.ViewHolder target;

    public NoDataAdapter$ViewHolder_ViewBinding(NoDataAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    @Override
    public void unbind() {
        NoDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_message = null;

    }
}
