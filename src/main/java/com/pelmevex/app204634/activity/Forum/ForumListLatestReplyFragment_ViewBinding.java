/*
 * Binds the fragment's refresh layout and recycler view from its layout by id, and unbind sets
 * them back to null. Both lookups are optional, so a view missing from the layout leaves its field
 * null, and a second unbind throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class ForumListLatestReplyFragment_ViewBinding implements Unbinder {
    public ForumListLatestReplyFragment target;

    @UiThread
    public ForumListLatestReplyFragment_ViewBinding(ForumListLatestReplyFragment target, View source) {
        this.target = target;

        target.swiperefreshlayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumListLatestReplyFragment target = this.target;
        // Clearing target first makes any later call fail here instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
