/*
 * Fills the view fields of PaiSubscribeActivity from its layout and clears them again on unbind.
 * The constructor needs the content view to exist already. Unbind can succeed only once, because a
 * second call throws.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.google.android.material.tabs.TabLayout;

public class PaiSubscribeActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null so that a repeated unbind can be detected.
     */
    public PaiSubscribeActivity target;

    @UiThread
    public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target) {
        // Searches from the window's decor view, so setContentView must already have been called
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from the layout or the view has a different type.
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiSubscribeActivity target = this.target;
        // A second unbind fails at once instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tool_bar = null;
        target.tvTitle = null;
        target.subscribe_tabLayout = null;
        target.viewpager = null;
        target.iv_finish = null;
    }
}
