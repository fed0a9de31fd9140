/*
 * Connects the fragment's date label, refresh layout and list fields to the views with matching
 * ids under the given root, and nulls those fields in unbind. There is no decor-view constructor,
 * so the caller must pass the inflated fragment view. Each lookup is required and typed, so a
 * missing id or a wrong class fails at bind time.
 */
package com.pelmevex.app204634.activity.My.myforums;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
    public MyPublishForumListFragment target;

    @UiThread
    public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select_tie, "field 'tvDate'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishForumListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind call throw instead of clearing
        // the fields twice.
        this.target = null;

        target.tvDate = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
