/*
 * Looks up the fragment's SwipeRefreshLayout and RecyclerView in a root view and stores them in
 * the fragment's fields, then sets them back to null in unbind. After unbind,
 * LatestPublishLoadCallback.onAfter finds a null refresh layout and skips it.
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

public class ForumListLatestPublishFragment_ViewBinding implements Unbinder {
    public ForumListLatestPublishFragment target;

    @UiThread
    public ForumListLatestPublishFragment_ViewBinding(ForumListLatestPublishFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a bad layout fails here.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumListLatestPublishFragment target = this.target;
        // A second unbind throws, because the target reference was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
