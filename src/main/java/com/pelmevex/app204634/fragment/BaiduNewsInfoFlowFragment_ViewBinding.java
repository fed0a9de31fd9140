/*
 * Binds the fragment's pull-to-refresh list to the view with id prv_list and clears that field
 * again on unbind.
 */
package com.pelmevex.app204634.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class BaiduNewsInfoFlowFragment_ViewBinding implements Unbinder {
    public BaiduNewsInfoFlowFragment fragment;

    @UiThread
    public BaiduNewsInfoFlowFragment_ViewBinding(BaiduNewsInfoFlowFragment fragment, View source) {
        this.fragment = fragment;
        // Throws if prv_list is missing from source or is not a PullRefreshRecycleView.
        fragment.pullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'pullRefreshRecycleView'", PullRefreshRecycleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaiduNewsInfoFlowFragment fragment = this.fragment;
        // A second unbind fails because the first one cleared the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.pullRefreshRecycleView = null;
    }
}
