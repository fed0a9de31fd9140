/*
 * Binds and unbinds the five views of a text-only forum row for
 * HomeForumHotAdapter.PlateNoImageViewHolder. The constructor finds each view by id in the row and
 * writes it into the holder, and unbind sets those fields back to null. A second unbind throws,
 * because the first call has already cleared the stored target.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

/**
 * Provides unbinding from the view hierarchy for the {@link
 * HomeForumHotAdapter.PlateNoImageViewHolder} class.
 */
public class HomeForumHotAdapter$PlateNoImageViewHolder_ViewBinding implements Unbinder {
  public HomeForumHotAdapter.PlateNoImageViewHolder target;

  @UiThread
  public HomeForumHotAdapter$PlateNoImageViewHolder_ViewBinding(
          HomeForumHotAdapter.PlateNoImageViewHolder target, View source) {
    this.target = target;

    // A lookup fails with the quoted description when its id is missing or the view has another
    // class. tv_author reads R.id.tv_source and tv_comments_num reads R.id.tv_view_num.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_author'",
            TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num,
            "field 'tv_comments_num'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_post_time'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'",
            ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumHotAdapter.PlateNoImageViewHolder target = this.target;
    // Guards against a repeat call: the target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.tv_post_time = null;
    target.icon_spread = null;
  }
}
