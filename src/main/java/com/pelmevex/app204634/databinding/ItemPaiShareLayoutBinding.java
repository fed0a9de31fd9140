/*
 * Binds the item_pai_share_layout layout to typed references for its RelativeLayout root and nine
 * views. Eight of them are found by id under the root; rlShareRoot is the root itself, so it and
 * getRoot() are one object. Inflation always goes through bind, which constructs the object only
 * when every lookup succeeds and otherwise throws with the first missing id. The fields are final,
 * so a binding stays tied to the one view tree it was built from.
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

public final class ItemPaiShareLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * divider1 and divider2 are held as plain View, so any kind of view under divider_1 and
     * divider_2 is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgZan;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final LinearLayout llZanOperation;

    /**
     * Not found by id: bind assigns the root itself here.
     */
    @NonNull
    public final RelativeLayout rlShareRoot;

    @NonNull
    public final TextView tvPinglun;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvZan;

    private ItemPaiShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull ImageView imgZan, @NonNull ImageView imvRedPacket,
            @NonNull LinearLayout llZanOperation, @NonNull RelativeLayout rlShareRoot, @NonNull TextView tvPinglun,
            @NonNull TextView tvShare, @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgZan = imgZan;
        this.imvRedPacket = imvRedPacket;
        this.llZanOperation = llZanOperation;
        this.rlShareRoot = rlShareRoot;
        this.tvPinglun = tvPinglun;
        this.tvShare = tvShare;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not built for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the view returned is the layout root that bind expects.
        // Attaching happens afterwards through addView, only when requested, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_pai_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiShareLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out here and skips the return. id then holds the failed
        // lookup's id, e.g. R.id.img_zan when both dividers were found but img_zan was not.
        missingId: {
            id = R.id.divider_1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.img_zan;
            ImageView imgZan = rootView.findViewById(id);
            if (imgZan == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = rootView.findViewById(id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.ll_zan_operation;
            LinearLayout llZanOperation = rootView.findViewById(id);
            if (llZanOperation == null) {
                break missingId;
            }

            // The root is cast here, between the ll_zan_operation and tv_pinglun lookups. A root
            // that is not a RelativeLayout therefore throws ClassCastException before the last
            // three lookups run.
            RelativeLayout rlShareRoot = (RelativeLayout) rootView;

            id = R.id.tv_pinglun;
            TextView tvPinglun = rootView.findViewById(id);
            if (tvPinglun == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = rootView.findViewById(id);
            if (tvZan == null) {
                break missingId;
            }

            return new ItemPaiShareLayoutBinding((RelativeLayout) rootView, divider1, divider2, imgZan,
                    imvRedPacket, llZanOperation, rlShareRoot, tvPinglun, tvShare, tvZan);
        }
        // Reached only through a break; the message carries the resource name of id rather than
        // its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
