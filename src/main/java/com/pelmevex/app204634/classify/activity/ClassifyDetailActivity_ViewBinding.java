/*
 * Binds and clears the view fields of ClassifyDetailActivity. The constructor looks up each view
 * by id inside the given source view and assigns it to the matching field of target. unbind nulls
 * those same fields along with the stored target. Optional lookups are used, so an id missing from
 * the layout leaves its field null. unbind is meant to run once after construction: a second call
 * finds target null and throws IllegalStateException.
 */
package com.pelmevex.app204634.classify.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class ClassifyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    public ClassifyDetailActivity target;

    @UiThread
    public ClassifyDetailActivity_ViewBinding(ClassifyDetailActivity target, View source) {
        this.target = target;
        target.imv_collect = Utils.findOptionalViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
        target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_finish = Utils.findOptionalViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.rel_root = Utils.findOptionalViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
        target.icon_share = Utils.findOptionalViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.imv_close = Utils.findOptionalViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageButton.class);
        target.rel_top_refresh = Utils.findOptionalViewAsType(source, R.id.rel_top_refresh, "field 'rel_top_refresh'", RelativeLayout.class);
        target.rel_novideo = Utils.findOptionalViewAsType(source, R.id.rel_novideo, "field 'rel_novideo'", RelativeLayout.class);
        target.video_fullView = Utils.findOptionalViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
        target.rl_collect = Utils.findOptionalViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local lets the method clear this.target before nulling the views,
        // so any later call fails the null check instead of rebinding.
        ClassifyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imv_collect = null;
        target.tv_title = null;
        target.rl_finish = null;
        target.progressbar = null;
        target.rel_root = null;
        target.icon_share = null;
        target.imv_close = null;
        target.rel_top_refresh = null;
        target.rel_novideo = null;
        target.video_fullView = null;
        target.rl_collect = null;
    }
}
