/*
 * Assigns Pai24hActiveFragment's swipe-refresh and list views by resource id, and clears them
 * again on unbind.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class Pai24hActiveFragment_ViewBinding implements Unbinder {
    public Pai24hActiveFragment target;

    @UiThread
    public Pai24hActiveFragment_ViewBinding(Pai24hActiveFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view has another type; the quoted field name labels that error.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pai24hActiveFragment target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
