/*
 * Connects the swipeRefreshLayout and recyclerView fields of a MeLikeFragment to the views with
 * those ids under a given root view, and clears both fields again on unbind. The constructor fails
 * when either view cannot be found as the required type.
 */
package com.pelmevex.app204634.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MeLikeFragment_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, which marks the bindings as cleared.
     */
    public MeLikeFragment target;

    @UiThread
    public MeLikeFragment_ViewBinding(MeLikeFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeLikeFragment target = this.target;
        // A second unbind on the same binding throws instead of clearing anything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
