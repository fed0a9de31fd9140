/*
 * Binds eleven views of a three-image row into a HomeMainAdapter.HomeThreeImageViewHolder: three
 * images, three icon_gif views, their three RelativeLayout wrappers, the ll_image container and an
 * image-count label. The constructor fills every field from one source view. unbind clears them
 * once, using the target reference as the live-binding flag.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeThreeImageViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeThreeImageViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeThreeImageViewHolder_ViewBinding(HomeMainAdapter.HomeThreeImageViewHolder target, View source) {
        this.target = target;
        target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", SimpleDraweeView.class);
        target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", SimpleDraweeView.class);
        target.image_third = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'image_third'", SimpleDraweeView.class);
        // The icon_gif views are typed as SimpleDraweeView, so a plain ImageView at these ids
        // fails the lookup.
        target.icon_gif_first = Utils.findRequiredViewAsType(source, R.id.icon_gif_first, "field 'icon_gif_first'", SimpleDraweeView.class);
        target.icon_gif_second = Utils.findRequiredViewAsType(source, R.id.icon_gif_second, "field 'icon_gif_second'", SimpleDraweeView.class);
        target.icon_gif_third = Utils.findRequiredViewAsType(source, R.id.icon_gif_third, "field 'icon_gif_third'", SimpleDraweeView.class);
        // The wrappers come from the ids rl_first, rl_second and rl_third, not rl_image_*. The
        // topic holder's binding reads rl_image_first and the others, so the two holders need
        // layouts with different id sets.
        target.rl_image_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_image_first'", RelativeLayout.class);
        target.rl_image_second = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rl_image_second'", RelativeLayout.class);
        target.rl_image_third = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rl_image_third'", RelativeLayout.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeThreeImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.image_first = null;
        target.image_second = null;
        target.image_third = null;
        target.icon_gif_first = null;
        target.icon_gif_second = null;
        target.icon_gif_third = null;
        target.rl_image_first = null;
        target.rl_image_second = null;
        target.rl_image_third = null;
        target.ll_image = null;
        target.tv_image_num = null;
    }
}
