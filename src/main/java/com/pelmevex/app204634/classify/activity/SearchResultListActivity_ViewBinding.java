/*
 * Binds SearchResultListActivity's view fields to the views in its layout, and clears them again.
 * The constructor looks up nine views by id in the given root and stores each one, cast to its
 * type, in the activity. unbind nulls the same fields and drops the activity reference, so it can
 * run only once per binding.
 */
package com.pelmevex.app204634.classify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.samluys.filtertab.FilterTabView;

import butterknife.internal.Utils;

public class SearchResultListActivity_ViewBinding implements Unbinder {
  public SearchResultListActivity target;

  @UiThread
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent, so the layout must
    // contain all nine views.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.ftv_filter = Utils.findRequiredViewAsType(source, R.id.ftv_filter, "field 'ftv_filter'", FilterTabView.class);
    target.ll_result_tips = Utils.findRequiredViewAsType(source, R.id.ll_result_tips, "field 'll_result_tips'", RelativeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_change_classify = Utils.findRequiredViewAsType(source, R.id.tv_change_classify, "field 'tv_change_classify'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.ll_back = null;
    target.tv_search = null;
    target.rv_category = null;
    target.ftv_filter = null;
    target.ll_result_tips = null;
    target.tv_content = null;
    target.tv_change_classify = null;
    target.iv_arrow = null;
  }
}
