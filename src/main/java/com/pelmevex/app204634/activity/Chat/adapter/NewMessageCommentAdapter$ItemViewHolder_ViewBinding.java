/*
 * Binds the thirteen views of a NewMessageCommentAdapter.ItemViewHolder by id, and releases them
 * again. ButterKnife.bind in the holder's constructor reaches this class by its name. Every id
 * here must therefore exist in the view inflated from item_chat_message_comment_new, which
 * onCreateViewHolder uses for item rows. unbind clears every field and the target, and a second
 * call throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import butterknife.internal.Utils;

public class NewMessageCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   /**
    * Set only between construction and unbind. Null afterwards marks the bindings as cleared.
    */
   public NewMessageCommentAdapter.ItemViewHolder target;

   @UiThread
   public NewMessageCommentAdapter$ItemViewHolder_ViewBinding(final NewMessageCommentAdapter.ItemViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if its id is absent or its view is not of the requested class. A layout
      // change that drops or retypes any of these views therefore fails as soon as the holder is
      // created.
      target.root = Utils.findRequiredViewAsType(source, R.id.container_msg_comment, "field 'root'", RelativeLayout.class);
      // The layout's views must be instances of the exact classes named here, including
      // LayerIconsAvatar and the R-prefixed views, or the cast inside the lookup fails.
      target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_msg_comment, "field 'avatar'", LayerIconsAvatar.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.title_msg_comment, "field 'title'", TextView.class);
      target.img = Utils.findRequiredViewAsType(source, R.id.img_msg_comment, "field 'img'", RImageView.class);
      target.isvideo = Utils.findRequiredViewAsType(source, R.id.isvideo_msg_comment, "field 'isvideo'", ImageView.class);
      target.username = Utils.findRequiredViewAsType(source, R.id.username_msg_comment, "field 'username'", TextView.class);
      target.des = Utils.findRequiredViewAsType(source, R.id.des_msg_comment, "field 'des'", TextView.class);
      target.content = Utils.findRequiredViewAsType(source, R.id.content_msg_comment, "field 'content'", TextView.class);
      target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment, "field 'replyTv'", RTextView.class);
      target.ll_reply_msg_comment = Utils.findRequiredViewAsType(source, R.id.ll_reply_msg_comment, "field 'll_reply_msg_comment'", LinearLayout.class);
      target.date = Utils.findRequiredViewAsType(source, R.id.date_msg_comment, "field 'date'", TextView.class);
      target.iv_ismaster = Utils.findRequiredViewAsType(source, R.id.iv_ismaster, "field 'iv_ismaster'", ImageView.class);
      target.rl_reply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rl_reply'", RRelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      NewMessageCommentAdapter.ItemViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.root = null;
         target.avatar = null;
         target.title = null;
         target.img = null;
         target.isvideo = null;
         target.username = null;
         target.des = null;
         target.content = null;
         target.replyTv = null;
         target.ll_reply_msg_comment = null;
         target.date = null;
         target.iv_ismaster = null;
         target.rl_reply = null;
      }
   }
}
