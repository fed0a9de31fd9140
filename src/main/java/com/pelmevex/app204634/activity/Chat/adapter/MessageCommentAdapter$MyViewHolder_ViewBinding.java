/*
 * Wires the eight row widgets of a MessageCommentAdapter.MyViewHolder to views found by id in the
 * row layout, and releases them on unbind. The widgets are the avatar, name, time, text, image,
 * container, reply text and vip icon. It mirrors the footer binding: all lookups happen eagerly in
 * the constructor, and a second unbind is rejected.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class MessageCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MessageCommentAdapter.MyViewHolder target;

  @UiThread
  public MessageCommentAdapter$MyViewHolder_ViewBinding(MessageCommentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The avatar and the liked image both bind as SimpleDraweeView, so the widgets at these ids
    // must be of that type or the lookup fails.
    target.header = Utils.findRequiredViewAsType(source, R.id.chat_message_header, "field 'header'",
            SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_comment_name, "field 'name'",
            TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'",
            TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'",
            TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'",
            SimpleDraweeView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
            RelativeLayout.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.message_comment_replay, "field 'replay'",
            TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.icon_vip_comment, "field 'vip'",
            ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the guard and the field clearing work after this.target is
    // nulled. A repeated call finds null and throws.
    MessageCommentAdapter.MyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.header = null;
    target.name = null;
    target.time = null;
    target.txt = null;
    target.img = null;
    target.container = null;
    target.replay = null;
    target.vip = null;
  }
}
