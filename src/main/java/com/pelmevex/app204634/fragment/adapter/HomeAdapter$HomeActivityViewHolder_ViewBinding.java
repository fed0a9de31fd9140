/*
 * Binds a HomeAdapter.HomeActivityViewHolder to its layout. The constructor finds four required
 * views in source and writes them into the holder, and unbind nulls them again and detaches the
 * holder, refusing a second call.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeAdapter$HomeActivityViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.HomeActivityViewHolder target;

  @UiThread
  public HomeAdapter$HomeActivityViewHolder_ViewBinding(HomeAdapter.HomeActivityViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException naming the quoted field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeActivityViewHolder target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.icon_spread = null;
    target.tv_source = null;
    target.image = null;
  }
}
