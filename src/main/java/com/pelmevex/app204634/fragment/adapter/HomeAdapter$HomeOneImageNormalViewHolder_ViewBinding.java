/*
 * Binds a HomeAdapter.HomeOneImageNormalViewHolder to its item layout, copying nine required views
 * from source into the holder's fields in the constructor. unbind clears those fields and drops
 * the holder reference, and calling it twice throws.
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

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeAdapter$HomeOneImageNormalViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.HomeOneImageNormalViewHolder target;

  @UiThread
  public HomeAdapter$HomeOneImageNormalViewHolder_ViewBinding(
      HomeAdapter.HomeOneImageNormalViewHolder target, View source) {
    this.target = target;

    // The field rl_img is filled from the id rl_image; the field and id names differ here, so
    // renaming either one means keeping this line in step.
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_img'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    // image must be a SimpleDraweeView; a plain ImageView under this id fails the type check with
    // an IllegalStateException naming 'image'.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.icon_gif = Utils.findRequiredViewAsType(source, R.id.icon_gif, "field 'icon_gif'", ImageView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeOneImageNormalViewHolder target = this.target;
    // A null target means unbind already ran, and it throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nine assignments the holder references no views from this binding.
    target.rl_img = null;
    target.tv_title = null;
    target.icon_spread = null;
    target.tv_source = null;
    target.tv_view_num = null;
    target.image = null;
    target.icon_gif = null;
    target.tv_image_num = null;
    target.ll_bottom = null;
  }
}
