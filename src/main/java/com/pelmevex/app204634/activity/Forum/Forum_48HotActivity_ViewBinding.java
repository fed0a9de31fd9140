/*
 * Binds the five views of the hot list screen to the activity's fields by id, and unbind sets each
 * of them back to null. Lookups are optional, so a missing view leaves its field null, and the
 * activity's code then fails when it uses that field. Calling unbind a second time throws
 * IllegalStateException because target is already cleared.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class Forum_48HotActivity_ViewBinding implements Unbinder {
    public Forum_48HotActivity target;

    @UiThread
    public Forum_48HotActivity_ViewBinding(Forum_48HotActivity target, View source) {
        this.target = target;

        target.rl_finish = Utils.findOptionalViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.imv_publish = Utils.findOptionalViewAsType(source, R.id.imv_publish, "field 'imv_publish'", ImageButton.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swiperefreshlayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Forum_48HotActivity target = this.target;
        // Clearing target before the fields makes every later unbind fail here instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.imv_publish = null;
        target.toolbar = null;
        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
