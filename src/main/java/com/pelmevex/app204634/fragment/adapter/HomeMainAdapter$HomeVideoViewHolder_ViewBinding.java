/*
 * Binds the Fresco view sdvVideo and the tvVideoTime label into a
 * HomeMainAdapter.HomeVideoViewHolder and nulls them on unbind.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeVideoViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeVideoViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeVideoViewHolder_ViewBinding(HomeMainAdapter.HomeVideoViewHolder target, View source) {
        this.target = target;
        target.sdvVideo = Utils.findRequiredViewAsType(source, R.id.sdv_video, "field 'sdvVideo'", SimpleDraweeView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sdvVideo = null;
        target.tvVideoTime = null;
    }
}
