/*
 * Binds the five footer views of a NewMessageCommentAdapter.FooterViewHolder by id, and releases
 * them again. ButterKnife.bind in the holder's constructor reaches this class by its name. The
 * constructor fills every field at once, and unbind nulls them so the holder no longer points at
 * the views.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import butterknife.internal.Utils;

public class NewMessageCommentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
   public NewMessageCommentAdapter.FooterViewHolder target;

   @UiThread
   public NewMessageCommentAdapter$FooterViewHolder_ViewBinding(final NewMessageCommentAdapter.FooterViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class. The quoted field name appears in that error.
      target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
      target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
      target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
      target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
      target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      NewMessageCommentAdapter.FooterViewHolder target = this.target;
      if (target == null) {
         // A second unbind finds target already null and throws instead of clearing twice.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.proFooter = null;
         target.tvFooterNomore = null;
         target.tvFooterAgain = null;
         target.llFooter = null;
         target.tvFooterLoadmore = null;
      }
   }
}
