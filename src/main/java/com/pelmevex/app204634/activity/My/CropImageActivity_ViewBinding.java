/*
 * Binds CropImageActivity's views by looking up the required ClipImageLayout and two click targets
 * in the given root view. Both clicks go to the activity's single onClick through a
 * DebouncingOnClickListener. The click views are kept so that unbind can detach their listeners.
 * The one-argument constructor uses the window's decor view as the root, and a missing id makes
 * the required lookups throw during construction.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.view.ClipImageLayout;

public class CropImageActivity_ViewBinding implements Unbinder {
  public CropImageActivity target;

  public View rlFinishView;

  public View btnOkView;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    // Detaching both listeners stops the views from calling into an activity whose bindings are
    // cleared.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
