/*
 * Connects each view field of the multi-image post row holder to the matching view inside the row,
 * and breaks those links again on unbind. The constructor fills all sixteen fields from the row's
 * root view. Unbind empties them and also the binding's own reference to the holder, so a binding
 * can be cleared only once.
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
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumHomePlateAdapter$PlateMoreImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public ForumHomePlateAdapter.PlateMoreImageViewHolder target;

  /**
   * Each lookup throws with a message naming the field if the id is missing from source or the
   * view has another class, so the row layout must contain all sixteen ids with these view types.
   */
  @UiThread
  public ForumHomePlateAdapter$PlateMoreImageViewHolder_ViewBinding(
      ForumHomePlateAdapter.PlateMoreImageViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names and view ids differ here: tv_author reads R.id.tv_source, tv_comments_num reads
    // R.id.tv_view_num and tv_post_time reads R.id.tv_time. Renaming one of those ids in the
    // layout means changing it here as well.
    target.tv_author = Utils.findRequiredViewAsType(source,
        R.id.tv_source, "field 'tv_author'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source,
        R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source,
        R.id.tv_time, "field 'tv_post_time'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source,
        R.id.icon_spread, "field 'icon_spread'", ImageView.class);
    target.image_first = Utils.findRequiredViewAsType(source,
        R.id.image_first, "field 'image_first'", SimpleDraweeView.class);
    target.image_second = Utils.findRequiredViewAsType(source,
        R.id.image_second, "field 'image_second'", SimpleDraweeView.class);
    target.image_third = Utils.findRequiredViewAsType(source,
        R.id.image_third, "field 'image_third'", SimpleDraweeView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source,
        R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.rl_first = Utils.findRequiredViewAsType(source,
        R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.rl_second = Utils.findRequiredViewAsType(source,
        R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    target.rl_third = Utils.findRequiredViewAsType(source,
        R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source,
        R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.icon_gif_first = Utils.findRequiredViewAsType(source,
        R.id.icon_gif_first, "field 'icon_gif_first'", SimpleDraweeView.class);
    target.icon_gif_second = Utils.findRequiredViewAsType(source,
        R.id.icon_gif_second, "field 'icon_gif_second'", SimpleDraweeView.class);
    target.icon_gif_third = Utils.findRequiredViewAsType(source,
        R.id.icon_gif_third, "field 'icon_gif_third'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumHomePlateAdapter.PlateMoreImageViewHolder target = this.target;
    // The first unbind nulled target, so any second call ends here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views so they can be released
    // with the row.
    target.tv_title = null;
    target.tv_author = null;
    target.tv_comments_num = null;
    target.tv_post_time = null;
    target.icon_spread = null;
    target.image_first = null;
    target.image_second = null;
    target.image_third = null;
    target.tv_image_num = null;
    target.rl_first = null;
    target.rl_second = null;
    target.rl_third = null;
    target.ll_image = null;
    target.icon_gif_first = null;
    target.icon_gif_second = null;
    target.icon_gif_third = null;
  }
}
