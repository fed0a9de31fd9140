/*
 * Fills and clears the three view fields of PaiTopicSquareActivity. The constructor looks up each
 * view by id under the source view and casts it to the field's type. unbind nulls the fields
 * again.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiTopicSquareActivity_ViewBinding implements Unbinder {
    public PaiTopicSquareActivity target;

    @UiThread
    public PaiTopicSquareActivity_ViewBinding(PaiTopicSquareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout change shows up when the binding is made.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTopicSquareActivity target = this.target;
        // A second unbind call fails here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.viewpager = null;
        target.tabLayout = null;
    }
}
