/*
 * Binds the two Fresco image views, image_large and image_banner, into a
 * HomeMainAdapter.HomeOneLongImageViewHolder and nulls them on unbind.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeOneLongImageViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeOneLongImageViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeOneLongImageViewHolder_ViewBinding(HomeMainAdapter.HomeOneLongImageViewHolder target, View source) {
        this.target = target;
        target.image_large = Utils.findRequiredViewAsType(source, R.id.image_large, "field 'image_large'", SimpleDraweeView.class);
        target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeOneLongImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.image_large = null;
        target.image_banner = null;
    }
}
