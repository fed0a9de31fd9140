/*
 * Binds the views of a single-image forum plate row into the public fields of a
 * PlateOneImageViewHolder, and later releases them. The constructor finds each view in the source
 * layout and stores it on the holder. unbind nulls the same fields and drops the holder reference,
 * and may succeed only once per binding.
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
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ForumHomePlateAdapter$PlateOneImageViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder being filled. unbind sets it to null, which is how a second unbind call is
    * detected.
    */
   public ForumHomePlateAdapter.PlateOneImageViewHolder target;

   @UiThread
   public ForumHomePlateAdapter$PlateOneImageViewHolder_ViewBinding(ForumHomePlateAdapter.PlateOneImageViewHolder target, View source) {
      this.target = target;
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      // The author and comment-count fields come from views whose ids differ from the field names
      // (tv_source and tv_view_num). Renaming either id in the layout must be matched here.
      target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_author'", TextView.class);
      target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_comments_num'", TextView.class);
      target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
      target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
      target.icon_spread = Utils.findRequiredViewAsType(source, R.id.icon_spread, "field 'icon_spread'", ImageView.class);
      target.icon_gif = Utils.findRequiredViewAsType(source, R.id.icon_gif, "field 'icon_gif'", ImageView.class);
      target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
      target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copied to a local first so the holder's fields can still be cleared after the reference
      // itself is nulled.
      ForumHomePlateAdapter.PlateOneImageViewHolder target = this.target;
      if(target != null) {
         this.target = null;
         target.tv_title = null;
         target.tv_author = null;
         target.tv_comments_num = null;
         target.image = null;
         target.tv_image_num = null;
         target.icon_spread = null;
         target.icon_gif = null;
         target.ll_bottom = null;
         target.rlImage = null;
      } else {
         // Reached on a second call, because the first call left target null.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
