/*
 * Binds the ChatRedPacketDialog view fields to children of a source view and releases them through
 * ButterKnife's Unbinder contract. The constructor assigns every field from its layout id. unbind
 * nulls exactly the same fields plus the stored target, so both lists must change together when
 * the dialog gains or loses a view. A binding object can be unbound once.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class ChatRedPacketDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that is already cleared.
     */
    private ChatRedPacketDialog target;

    /**
     * Each required lookup searches source by id and casts the result to the stated class. Utils
     * throws, naming the quoted field, when the id is missing or the view has another type, so the
     * dialog layout must contain all fifteen ids.
     */
    public ChatRedPacketDialog_ViewBinding(ChatRedPacketDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlOpenRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_open_red_packet, "field 'rlOpenRedPacket'", ConstraintLayout.class);
        target.smvAvatar = Utils.findRequiredViewAsType(source, R.id.smv_avatar, "field 'smvAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWishes = Utils.findRequiredViewAsType(source, R.id.tv_wishes, "field 'tvWishes'", TextView.class);
        target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
        target.goldRotationView = Utils.findRequiredViewAsType(source, R.id.goldRotationView, "field 'goldRotationView'", ImageView.class);
        target.llGetMoney = Utils.findRequiredViewAsType(source, R.id.ll_get_money, "field 'llGetMoney'", ConstraintLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tv_into_wallet = Utils.findRequiredViewAsType(source, R.id.tv_into_wallet, "field 'tv_into_wallet'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvWishesBig = Utils.findRequiredViewAsType(source, R.id.tv_wishes_big, "field 'tvWishesBig'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
        target.tv_get_most_money = Utils.findRequiredViewAsType(source, R.id.tv_get_most_money, "field 'tv_get_most_money'", TextView.class);
        target.tv_need_read_share_tip = Utils.findRequiredViewAsType(source, R.id.tv_need_read_share_tip, "field 'tv_need_read_share_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatRedPacketDialog target = this.target;
        // The local copy lets the fields be cleared after this.target is nulled; a repeated unbind
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.ivClose = null;
        target.rlOpenRedPacket = null;
        target.smvAvatar = null;
        target.tvName = null;
        target.tvWishes = null;
        target.tvFailureReason = null;
        target.goldRotationView = null;
        target.llGetMoney = null;
        target.tvMoney = null;
        target.tv_into_wallet = null;
        target.tvDetail = null;
        target.tvWishesBig = null;
        target.rlRoot = null;
        target.tv_get_most_money = null;
        target.tv_need_read_share_tip = null;
    }
}
