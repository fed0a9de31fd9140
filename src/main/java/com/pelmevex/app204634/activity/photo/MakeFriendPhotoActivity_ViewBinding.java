/*
 * Connects MakeFriendPhotoActivity to its layout by filling its rv_content field and routing
 * clicks on the back view to its onClick. unbind undoes both so the activity's views can be
 * released.
 */
package com.pelmevex.app204634.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  private MakeFriendPhotoActivity target;

  private View finishView;

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(
      final MakeFriendPhotoActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    // Debouncing keeps rapid repeated taps from calling finish several times.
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
    MakeFriendPhotoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
