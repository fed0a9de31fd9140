/*
 * Looks up the twenty-two views of a grid row in the HomeMainAdapter list and stores them in the
 * public fields of a HomeMainAdapter.GridViewHolder, then releases them again. The constructor
 * does every lookup against one source view, so that view must already contain each listed id.
 * unbind reverses the work and may run only once. The target reference is the only state, and it
 * also marks whether the binding is still live.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeMainAdapter$GridViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public HomeMainAdapter.GridViewHolder target;

    @UiThread
    public HomeMainAdapter$GridViewHolder_ViewBinding(HomeMainAdapter.GridViewHolder target, View source) {
        this.target = target;
        target.gridOne = Utils.findRequiredViewAsType(source, R.id.grid_one, "field 'gridOne'", LinearLayout.class);
        target.gridTwo = Utils.findRequiredViewAsType(source, R.id.grid_two, "field 'gridTwo'", LinearLayout.class);
        target.gridHolder = Utils.findRequiredViewAsType(source, R.id.grid_holder, "field 'gridHolder'", LinearLayout.class);
        target.ll_site = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'll_site'", LinearLayout.class);
        target.ll_site_first = Utils.findRequiredViewAsType(source, R.id.ll_site_first, "field 'll_site_first'", LinearLayout.class);
        target.ll_site_second = Utils.findRequiredViewAsType(source, R.id.ll_site_second, "field 'll_site_second'", LinearLayout.class);
        target.ll_site_third = Utils.findRequiredViewAsType(source, R.id.ll_site_third, "field 'll_site_third'", LinearLayout.class);
        target.tv_first_site_title = Utils.findRequiredViewAsType(source, R.id.tv_first_site_title, "field 'tv_first_site_title'", TextView.class);
        target.tv_first_site_content = Utils.findRequiredViewAsType(source, R.id.tv_first_site_content, "field 'tv_first_site_content'", TextView.class);
        target.tv_second_site_title = Utils.findRequiredViewAsType(source, R.id.tv_second_site_title, "field 'tv_second_site_title'", TextView.class);
        target.tv_second_site_content = Utils.findRequiredViewAsType(source, R.id.tv_second_site_content, "field 'tv_second_site_content'", TextView.class);
        target.tv_third_site_title = Utils.findRequiredViewAsType(source, R.id.tv_third_site_title, "field 'tv_third_site_title'", TextView.class);
        target.tv_third_site_content = Utils.findRequiredViewAsType(source, R.id.tv_third_site_content, "field 'tv_third_site_content'", TextView.class);
        target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
        target.imvWeather = Utils.findRequiredViewAsType(source, R.id.imv_weather, "field 'imvWeather'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        // dividerSite and dividerWeather use findRequiredView without a type, so they accept any
        // View subclass.
        target.dividerSite = Utils.findRequiredView(source, R.id.divider_site, "field 'dividerSite'");
        target.spaceGrid = Utils.findRequiredViewAsType(source, R.id.space_grid, "field 'spaceGrid'", Space.class);
        target.dividerWeather = Utils.findRequiredView(source, R.id.divider_weather, "field 'dividerWeather'");
        // tv_content must be the app's AutoTextView; a plain TextView under this id fails the
        // typed lookup.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AutoTextView.class);
        target.sdv_image_title = Utils.findRequiredViewAsType(source, R.id.sdv_image_title, "field 'sdv_image_title'", SimpleDraweeView.class);
        target.linHot = Utils.findRequiredViewAsType(source, R.id.lin_hot, "field 'linHot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field set in the constructor is cleared here. A field added there without a
        // matching line here keeps its view reachable from the holder.
        target.gridOne = null;
        target.gridTwo = null;
        target.gridHolder = null;
        target.ll_site = null;
        target.ll_site_first = null;
        target.ll_site_second = null;
        target.ll_site_third = null;
        target.tv_first_site_title = null;
        target.tv_first_site_content = null;
        target.tv_second_site_title = null;
        target.tv_second_site_content = null;
        target.tv_third_site_title = null;
        target.tv_third_site_content = null;
        target.llWeather = null;
        target.imvWeather = null;
        target.tvWeather = null;
        target.dividerSite = null;
        target.spaceGrid = null;
        target.dividerWeather = null;
        target.tv_content = null;
        target.sdv_image_title = null;
        target.linHot = null;
    }
}
