/*
 * Binds NearbyActivity's views. The constructor looks up five views by id in source and stores
 * them in the target's public fields, and unbind sets those fields back to null.
 * ButterKnife.bind(this) in NearbyActivity.init reaches this class, so the view fields are ready
 * right after that call.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class NearbyActivity_ViewBinding implements Unbinder {

    public NearbyActivity target;

    @UiThread
    public NearbyActivity_ViewBinding(NearbyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout must contain all five ids.
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        // Here the layout ids differ from the field names: nearby_recyclerView and
        // swiperefreshlayout_nearby.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recyclerView, "field 'recyclerView'", RecyclerView
                .class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_nearby, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tool_bar = null;
        target.rl_finish = null;
        target.rl_select = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;

    }
}
