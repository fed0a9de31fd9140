/*
 * Links the five text and icon fields of the post row without images to their views in the row,
 * and clears them on unbind; a binding can be cleared only once, because a repeated unbind throws.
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

public class ForumHomePlateAdapter$PlateNoImageViewHolder_ViewBinding implements Unbinder {
  public ForumHomePlateAdapter.PlateNoImageViewHolder target;

  /**
   * tv_author, tv_comments_num and tv_post_time are read from ids tv_source, tv_view_num and
   * tv_time. A missing id or a view of another class throws while the holder is being built.
   */
  @UiThread
  public ForumHomePlateAdapter$PlateNoImageViewHolder_ViewBinding(
      ForumHomePlateAdapter.PlateNoImageViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source,
        R.id.tv_source, "field 'tv_author'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source,
        R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source,
        R.id.tv_time, "field 'tv_post_time'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source,
        R.id.icon_spread, "field 'icon_spread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumHomePlateAdapter.PlateNoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.tv_post_time = null;
    target.icon_spread = null;
  }
}
