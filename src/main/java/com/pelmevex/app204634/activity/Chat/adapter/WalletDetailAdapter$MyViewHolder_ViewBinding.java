/*
 * Binds a wallet message row: the constructor looks up seven views by id, putting the avatar and
 * picture into Fresco drawee views, four texts into TextViews and the row into a RelativeLayout.
 * unbind nulls the same fields and drops the holder, so the row's views are no longer reachable
 * through this object.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class WalletDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public WalletDetailAdapter.MyViewHolder holder;

  @UiThread
  public WalletDetailAdapter$MyViewHolder_ViewBinding(WalletDetailAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that message.
    holder.header = Utils.findRequiredViewAsType(source, R.id.chat_message_header, "field 'header'", SimpleDraweeView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.message_at_name, "field 'name'", TextView.class);
    holder.replay = Utils.findRequiredViewAsType(source, R.id.message_at_replay, "field 'replay'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    holder.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    holder.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", SimpleDraweeView.class);
    holder.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailAdapter.MyViewHolder holder = this.holder;
    // A second call finds holder null and throws, so each binding can be cleared once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.header = null;
    holder.name = null;
    holder.replay = null;
    holder.time = null;
    holder.txt = null;
    holder.img = null;
    holder.container = null;
  }
}
