/*
 * Binds the four views of an activity row (a title, a source text, the icon_spread ImageView and a
 * Fresco image) into a HomeMainAdapter.HomeActivityViewHolder and clears them on unbind.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeActivityViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeActivityViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeActivityViewHolder_ViewBinding(HomeMainAdapter.HomeActivityViewHolder target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeActivityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.icon_spread = null;
        target.tv_source = null;
        target.image = null;
    }
}
