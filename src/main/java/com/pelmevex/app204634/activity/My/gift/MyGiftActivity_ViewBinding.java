/*
 * Looks up the four views that MyGiftActivity needs from the decor view and stores them in its
 * fields, and unbind sets them back to null. No click listeners are attached here; the click on
 * rl_finish is set in MyGiftActivity itself.
 */
package com.pelmevex.app204634.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PagerSlidingTabStrip;

public class MyGiftActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which then refuses any further call.
     */
    public MyGiftActivity target;

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a view missing from activity_my_gift, or one of
        // another type, fails here during binding.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftActivity target = this.target;
        // Throws on a second call because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tvTitle = null;
        target.vp_content = null;
        target.rl_finish = null;
    }
}
