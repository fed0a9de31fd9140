/*
 * Fills GuideSurfaceViewFragment's surfaceView field from the given view and clears it again in
 * unbind. The surfaceview id must exist as a SurfaceView, or construction throws. unbind is
 * allowed once, and a repeat call throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
  private GuideSurfaceViewFragment target;

  public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    GuideSurfaceViewFragment target = this.target;
    // A null target means unbind already ran, so the second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
