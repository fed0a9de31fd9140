/*
 * Binds fourteen views of a topic row into a HomeMainAdapter.HomeTopicViewHolder. These are the
 * title, source text and spread icon also used by the activity row, plus the same eleven-view
 * image block that the three-image holder binds. Construction fills all the fields from one source
 * view. unbind, allowed once, drops them and clears target, which is the only state the binding
 * keeps.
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

public class HomeMainAdapter$HomeTopicViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeTopicViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeTopicViewHolder_ViewBinding(HomeMainAdapter.HomeTopicViewHolder target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        // The wrappers use the ids rl_image_first to rl_image_third, which differ from the
        // rl_first ids that the three-image binding reads, even though the fields share names.
        target.rl_image_first = Utils.findRequiredViewAsType(source, R.id.rl_image_first, "field 'rl_image_first'", RelativeLayout.class);
        target.rl_image_second = Utils.findRequiredViewAsType(source, R.id.rl_image_second, "field 'rl_image_second'", RelativeLayout.class);
        target.rl_image_third = Utils.findRequiredViewAsType(source, R.id.rl_image_third, "field 'rl_image_third'", RelativeLayout.class);
        target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", SimpleDraweeView.class);
        target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", SimpleDraweeView.class);
        target.image_third = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'image_third'", SimpleDraweeView.class);
        // As in the three-image binding, the icon_gif views must be SimpleDraweeView instances.
        target.icon_gif_first = Utils.findRequiredViewAsType(source, R.id.icon_gif_first, "field 'icon_gif_first'", SimpleDraweeView.class);
        target.icon_gif_second = Utils.findRequiredViewAsType(source, R.id.icon_gif_second, "field 'icon_gif_second'", SimpleDraweeView.class);
        target.icon_gif_third = Utils.findRequiredViewAsType(source, R.id.icon_gif_third, "field 'icon_gif_third'", SimpleDraweeView.class);
        target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeTopicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // This clearing list matches the fourteen constructor assignments one for one, and the two
        // lists must be kept in step.
        target.tv_title = null;
        target.icon_spread = null;
        target.tv_source = null;
        target.rl_image_first = null;
        target.rl_image_second = null;
        target.rl_image_third = null;
        target.image_first = null;
        target.image_second = null;
        target.image_third = null;
        target.icon_gif_first = null;
        target.icon_gif_second = null;
        target.icon_gif_third = null;
        target.tv_image_num = null;
        target.ll_image = null;
    }
}
