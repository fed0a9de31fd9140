/*
 * Fills the eleven view fields of a like-message row holder from the row's root view by resource
 * id, and nulls them all again on unbind. ButterKnife.bind on a MessageLikeAdapter.MyViewHolder
 * finds this class by its name, so the holder's @BindView ids and this lookup list must match.
 * Each typed lookup throws if the layout lacks the id or the view has a different class.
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
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;

public class MessageLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MessageLikeAdapter.MyViewHolder target;

    @UiThread
    public MessageLikeAdapter$MyViewHolder_ViewBinding(MessageLikeAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // The avatar view in the layout must really be a LayerIconsAvatar, since the adapter calls
        // loadSelf on it; any other class makes this lookup throw.
        myViewHolder.customAvatar = Utils.findRequiredViewAsType(view, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
        myViewHolder.name = Utils.findRequiredViewAsType(view, R.id.message_like_name, "field 'name'", TextView.class);
        myViewHolder.time = Utils.findRequiredViewAsType(view, R.id.message_like_time, "field 'time'", TextView.class);
        myViewHolder.from = Utils.findRequiredViewAsType(view, R.id.message_like_from, "field 'from'", TextView.class);
        myViewHolder.txt = Utils.findRequiredViewAsType(view, R.id.message_like_txt, "field 'txt'", TextView.class);
        myViewHolder.img = Utils.findRequiredViewAsType(view, R.id.message_like_img, "field 'img'", ImageView.class);
        myViewHolder.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
        myViewHolder.conTv = Utils.findRequiredViewAsType(view, R.id.message_like_con, "field 'conTv'", TextView.class);
        // These three views form the thank or go-chat button whose icon and label the adapter
        // switches by the row's thank status.
        myViewHolder.goChatLl = Utils.findRequiredViewAsType(view, R.id.ll_go_chat_zan, "field 'goChatLl'", LinearLayout.class);
        myViewHolder.goChatIv = Utils.findRequiredViewAsType(view, R.id.iv_go_chat_zan, "field 'goChatIv'", ImageView.class);
        myViewHolder.goChatTv = Utils.findRequiredViewAsType(view, R.id.tv_go_chat_zan, "field 'goChatTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MessageLikeAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            // Nulling target first makes any repeat call throw instead of clearing an already
            // cleared holder.
            this.target = null;
            myViewHolder.customAvatar = null;
            myViewHolder.name = null;
            myViewHolder.time = null;
            myViewHolder.from = null;
            myViewHolder.txt = null;
            myViewHolder.img = null;
            myViewHolder.container = null;
            myViewHolder.conTv = null;
            myViewHolder.goChatLl = null;
            myViewHolder.goChatIv = null;
            myViewHolder.goChatTv = null;
            return;
        }
        // Only a second unbind gets here, since the constructor always assigns target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
