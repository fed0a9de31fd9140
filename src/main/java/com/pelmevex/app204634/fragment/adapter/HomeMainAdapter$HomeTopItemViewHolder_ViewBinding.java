/*
 * Binds the five views of the top item (a CycleViewPager, a QfRelativeLayout, a CircleIndicator, a
 * title TextView and its LinearLayout) into a HomeMainAdapter.HomeTopItemViewHolder and clears
 * them on unbind.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CycleViewPager;
import com.pelmevex.app204634.wedgit.QfRelativeLayout;

import butterknife.internal.Utils;

public class HomeMainAdapter$HomeTopItemViewHolder_ViewBinding implements Unbinder {
    public HomeMainAdapter.HomeTopItemViewHolder target;

    @UiThread
    public HomeMainAdapter$HomeTopItemViewHolder_ViewBinding(HomeMainAdapter.HomeTopItemViewHolder target, View source) {
        this.target = target;
        target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewPager'", CycleViewPager.class);
        target.rl_topad = Utils.findRequiredViewAsType(source, R.id.rl_topad, "field 'rl_topad'", QfRelativeLayout.class);
        // The field is spelled circleIndiator while the id is circleIndicator. Each must be kept
        // as written.
        target.circleIndiator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndiator'", CircleIndicator.class);
        target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
        target.ll_top_ad_title = Utils.findRequiredViewAsType(source, R.id.ll_top_ad_title, "field 'll_top_ad_title'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.HomeTopItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.homeViewPager = null;
        target.rl_topad = null;
        target.circleIndiator = null;
        target.tv_ad_title = null;
        target.ll_top_ad_title = null;
    }
}
