/*
 * Connects NewCropImageActivity to its layout by filling mClipImageLayout and routing clicks on
 * the OK button and the back view to the single onClick method. That method tells the two apart by
 * view id. unbind clears the field and both listeners.
 */
package com.pelmevex.app204634.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.view.ClipImageLayout;

public class NewCropImageActivity_ViewBinding implements Unbinder {
  private NewCropImageActivity target;

  private View okButton;

  private View finishView;

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCropImageActivity_ViewBinding(final NewCropImageActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ClipImageLayout.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // Debouncing keeps a quick double tap from clipping and uploading twice.
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    // Uses the same onClick as the OK button; the method tells them apart by view id.
    finishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCropImageActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    okButton.setOnClickListener(null);
    okButton = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
