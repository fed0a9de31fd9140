/*
 * Binds the item_pai_share layout, rooted at a LinearLayout, to typed references for thirteen
 * child views: three ImageViews, two plain Views, six RelativeLayouts and two TextViews. Each
 * child is found by id under the root, in the order the fields are declared, and the object is
 * built only after all thirteen lookups succeed. Both inflate methods end in bind, so a caller
 * holding a binding can use any of its fields without checking for null. Any view passed to bind
 * must contain all thirteen ids, or bind throws.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPaiShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvRedPacketWechat;

    @NonNull
    public final ImageView imvWechatMoment;

    /**
     * lineLeft and lineRight are typed only as View, so bind accepts any kind of view under those
     * ids.
     */
    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final RelativeLayout rlSharePacket;

    @NonNull
    public final RelativeLayout rlSharePacketWechat;

    @NonNull
    public final RelativeLayout rlShareQq;

    @NonNull
    public final RelativeLayout rlShareWechat;

    @NonNull
    public final RelativeLayout rlShareWechatMoment;

    @NonNull
    public final RelativeLayout rlShareWeibo;

    @NonNull
    public final TextView tvPacketState;

    @NonNull
    public final TextView tvShare;

    /**
     * Private, with fourteen arguments in a fixed order; bind is its only caller. Swapping two
     * arguments of the same type, such as two RelativeLayouts, would still compile but attach the
     * fields to the wrong views.
     */
    private ItemPaiShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvRedPacket,
            @NonNull ImageView imvRedPacketWechat, @NonNull ImageView imvWechatMoment, @NonNull View lineLeft,
            @NonNull View lineRight, @NonNull RelativeLayout rlSharePacket,
            @NonNull RelativeLayout rlSharePacketWechat, @NonNull RelativeLayout rlShareQq,
            @NonNull RelativeLayout rlShareWechat, @NonNull RelativeLayout rlShareWechatMoment,
            @NonNull RelativeLayout rlShareWeibo, @NonNull TextView tvPacketState, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imvRedPacket = imvRedPacket;
        this.imvRedPacketWechat = imvRedPacketWechat;
        this.imvWechatMoment = imvWechatMoment;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.rlSharePacket = rlSharePacket;
        this.rlSharePacketWechat = rlSharePacketWechat;
        this.rlShareQq = rlShareQq;
        this.rlShareWechat = rlShareWechat;
        this.rlShareWechatMoment = rlShareWechatMoment;
        this.rlShareWeibo = rlShareWeibo;
        this.tvPacketState = tvPacketState;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, inflate has no container to build the root's layout params from, so
        // the width and height attributes on the root may not be applied as written.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told never to attach, so it returns this layout's root. When attachToParent
        // is true the root is added below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_pai_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null result among the thirteen checks breaks out of this block and leaves id
        // naming that view. For example, if every view up to rl_share_qq is found but
        // rl_share_wechat is not, the message names rl_share_wechat and the remaining lookups
        // never run.
        missingId: {
            id = R.id.imv_red_packet;
            ImageView imvRedPacket = rootView.findViewById(id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_red_packet_wechat;
            ImageView imvRedPacketWechat = rootView.findViewById(id);
            if (imvRedPacketWechat == null) {
                break missingId;
            }

            id = R.id.imv_wechat_moment;
            ImageView imvWechatMoment = rootView.findViewById(id);
            if (imvWechatMoment == null) {
                break missingId;
            }

            id = R.id.line_left;
            View lineLeft = rootView.findViewById(id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.line_right;
            View lineRight = rootView.findViewById(id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.rl_share_packet;
            RelativeLayout rlSharePacket = rootView.findViewById(id);
            if (rlSharePacket == null) {
                break missingId;
            }

            id = R.id.rl_share_packet_wechat;
            RelativeLayout rlSharePacketWechat = rootView.findViewById(id);
            if (rlSharePacketWechat == null) {
                break missingId;
            }

            id = R.id.rl_share_qq;
            RelativeLayout rlShareQq = rootView.findViewById(id);
            if (rlShareQq == null) {
                break missingId;
            }

            id = R.id.rl_share_wechat;
            RelativeLayout rlShareWechat = rootView.findViewById(id);
            if (rlShareWechat == null) {
                break missingId;
            }

            id = R.id.rl_share_wechat_moment;
            RelativeLayout rlShareWechatMoment = rootView.findViewById(id);
            if (rlShareWechatMoment == null) {
                break missingId;
            }

            id = R.id.rl_share_weibo;
            RelativeLayout rlShareWeibo = rootView.findViewById(id);
            if (rlShareWeibo == null) {
                break missingId;
            }

            id = R.id.tv_packet_state;
            TextView tvPacketState = rootView.findViewById(id);
            if (tvPacketState == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after all
            // thirteen lookups have passed.
            return new ItemPaiShareBinding((LinearLayout) rootView, imvRedPacket, imvRedPacketWechat,
                    imvWechatMoment, lineLeft, lineRight, rlSharePacket, rlSharePacketWechat, rlShareQq,
                    rlShareWechat, rlShareWechatMoment, rlShareWeibo, tvPacketState, tvShare);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
