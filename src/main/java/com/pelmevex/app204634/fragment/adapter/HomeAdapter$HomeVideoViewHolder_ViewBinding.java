/*
 * Binds a HomeAdapter.HomeVideoViewHolder. The constructor stores two required views from source,
 * a SimpleDraweeView for sdvVideo and a TextView for tvVideoTime, and unbind nulls both and
 * detaches the holder.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class HomeAdapter$HomeVideoViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.HomeVideoViewHolder target;

  @UiThread
  public HomeAdapter$HomeVideoViewHolder_ViewBinding(HomeAdapter.HomeVideoViewHolder target,
      View source) {
    this.target = target;

    target.sdvVideo = Utils.findRequiredViewAsType(source, R.id.sdv_video, "field 'sdvVideo'", SimpleDraweeView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeVideoViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvVideo = null;
    target.tvVideoTime = null;
  }
}
