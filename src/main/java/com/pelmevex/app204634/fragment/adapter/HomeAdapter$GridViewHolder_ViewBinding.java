/*
 * Connects a HomeAdapter.GridViewHolder to the views of its item layout. The constructor looks up
 * 22 child views of source by resource id and stores them straight into the holder's fields, and
 * unbind later sets those same fields back to null. The binding keeps only a reference to the
 * holder, which unbind also uses to detect a second call. Construction must happen before any
 * holder field is read, and must run on the UI thread as the annotation requires.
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

public class HomeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is non-null from construction until the first unbind, and
   * null afterwards.
   */
  public HomeAdapter.GridViewHolder target;

  @UiThread
  public HomeAdapter$GridViewHolder_ViewBinding(HomeAdapter.GridViewHolder target, View source) {
    // Kept so unbind can reach the same holder later and can tell whether it has already run.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the view is
    // absent or of another type, ButterKnife throws IllegalStateException naming the quoted field,
    // so a layout missing any of these ids fails here rather than at first use.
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
    // Only the divider views use the untyped lookup, so dividerSite and dividerWeather are held as
    // plain View with no cast check.
    target.dividerSite = Utils.findRequiredView(source, R.id.divider_site, "field 'dividerSite'");
    target.spaceGrid = Utils.findRequiredViewAsType(source, R.id.space_grid, "field 'spaceGrid'", Space.class);
    target.dividerWeather = Utils.findRequiredView(source, R.id.divider_weather, "field 'dividerWeather'");
    // tv_content must be the app's AutoTextView and not a plain TextView, or the type check fails.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AutoTextView.class);
    target.sdv_image_title = Utils.findRequiredViewAsType(source, R.id.sdv_image_title, "field 'sdv_image_title'", SimpleDraweeView.class);
    target.linHot = Utils.findRequiredViewAsType(source, R.id.lin_hot, "field 'linHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.GridViewHolder target = this.target;
    // A second call finds target already null and throws, because the field is cleared before the
    // view fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view lets the holder outlive its layout without keeping those views
    // reachable; after this, reading any of them from the holder yields null.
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
