/*
 * Binds a HomeAdapter.HomeOneLongImageViewHolder. The constructor looks up two required
 * SimpleDraweeView children, image_large and image_banner, in source and stores them on the
 * holder, and unbind nulls both fields and the holder reference.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeAdapter$HomeOneLongImageViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.HomeOneLongImageViewHolder target;

  @UiThread
  public HomeAdapter$HomeOneLongImageViewHolder_ViewBinding(
      HomeAdapter.HomeOneLongImageViewHolder target, View source) {
    this.target = target;

    target.image_large = Utils.findRequiredViewAsType(source, R.id.image_large, "field 'image_large'", SimpleDraweeView.class);
    target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeOneLongImageViewHolder target = this.target;
    // Only the first unbind passes this check; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_large = null;
    target.image_banner = null;
  }
}
