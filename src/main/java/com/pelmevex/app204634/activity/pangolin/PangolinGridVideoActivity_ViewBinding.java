/*
 * Connects PangolinGridVideoActivity's toolbar, finish layout and title view to its layout and
 * later releases them. Each field is found by id and cast to its declared type, and a missing view
 * fails with the quoted field name. unbind nulls all three fields and can run only once.
 */
package com.pelmevex.app204634.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
    public PangolinGridVideoActivity target;

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
        // Searches the decor view, so this constructor only works once the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PangolinGridVideoActivity target = this.target;
        // target is cleared first, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
