/*
 * Binds the nine views of a single-image row into a HomeMainAdapter.HomeOneImageNormalViewHolder
 * and drops them on unbind. The target field is the sole state and is non-null only between
 * construction and the first unbind.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeOneImageNormalViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeOneImageNormalViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeOneImageNormalViewHolder_ViewBinding(HomeMainAdapter.HomeOneImageNormalViewHolder target, View source) {
        this.target = target;
        // The field rl_img is filled from the id rl_image, so renaming only one side breaks the
        // pairing.
        target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_img'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        // icon_gif here is a plain ImageView, whereas the three-image and topic bindings type
        // their icon_gif views as SimpleDraweeView.
        target.icon_gif = Utils.findRequiredViewAsType(source, R.id.icon_gif, "field 'icon_gif'", ImageView.class);
        target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeOneImageNormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rl_img = null;
        target.tv_title = null;
        target.icon_spread = null;
        target.tv_source = null;
        target.tv_view_num = null;
        target.image = null;
        target.icon_gif = null;
        target.tv_image_num = null;
        target.ll_bottom = null;
    }
}
