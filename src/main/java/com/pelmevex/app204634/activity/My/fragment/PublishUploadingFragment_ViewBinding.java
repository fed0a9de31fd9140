/*
 * Binds PublishUploadingFragment's pullRecyclerView field to the pull_recyclerView view found
 * under the given root view, and clears that field again on unbind.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
   public PublishUploadingFragment target;

   @UiThread
   public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
      this.target = target;
      // Butter Knife's findRequiredViewAsType throws with this field description when the view is
      // absent or of another type, so a layout without it fails at bind time.
      target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView,
              "field 'pullRecyclerView'", PullRefreshRecycleView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PublishUploadingFragment target = this.target;
      // Clearing target on the first call makes any later unbind throw instead of silently doing
      // nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;

         target.pullRecyclerView = null;
      }
   }
}
