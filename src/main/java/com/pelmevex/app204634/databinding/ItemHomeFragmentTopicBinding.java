/*
 * Binds a topic item laid out under a RelativeLayout, exposing eight child views as final fields:
 * text views, several images, an inner LinearLayout and a drawee view. The inflate overloads
 * inflate the item layout without attaching it during inflation, then pass the root to bind. bind
 * searches the tree for each id in a fixed order. It either returns a fully filled binding or
 * throws a NullPointerException naming the first id it could not find.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeFragmentTopicBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the given view, so a root that is not a
     * RelativeLayout fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvZan;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final LinearLayout llZan;

    /**
     * Held as a plain ImageView; the generic findViewById in bind casts whatever view carries
     * sdv_head to that type.
     */
    @NonNull
    public final ImageView sdvHead;

    /**
     * Looked up under R.id.simpleDraweeView, the same id ItemHomeactivityAdapterBinding uses, but
     * each search is limited to the tree passed to bind.
     */
    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvZanNum;

    private ItemHomeFragmentTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvZan,
            @NonNull ImageView ivFriend, @NonNull LinearLayout llZan, @NonNull ImageView sdvHead,
            @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvName, @NonNull TextView tvVideo,
            @NonNull TextView tvZanNum) {
        this.rootView = rootView;
        this.imvZan = imvZan;
        this.ivFriend = ivFriend;
        this.llZan = llZan;
        this.sdvHead = sdvHead;
        this.simpleDraweeView = simpleDraweeView;
        this.tvName = tvName;
        this.tvVideo = tvVideo;
        this.tvZanNum = tvZanNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves the caller to add getRoot()
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is added to parent only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.item_home_fragment_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFragmentTopicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Eight lookups run top to bottom, and id is overwritten before each one. So if tv_video
        // is missing, the thrown message names tv_video even though imv_zan through tv_name were
        // all found.
        missingId: {
            id = R.id.imv_zan;
            ImageView imvZan = rootView.findViewById(id);
            if (imvZan == null) {
                break missingId;
            }

            id = R.id.iv_friend;
            ImageView ivFriend = rootView.findViewById(id);
            if (ivFriend == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.sdv_head;
            ImageView sdvHead = rootView.findViewById(id);
            if (sdvHead == null) {
                break missingId;
            }

            id = R.id.simpleDraweeView;
            SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.tv_zan_num;
            TextView tvZanNum = rootView.findViewById(id);
            if (tvZanNum == null) {
                break missingId;
            }

            // All eight views are non-null here, which matches the @NonNull fields.
            return new ItemHomeFragmentTopicBinding((RelativeLayout) rootView, imvZan, ivFriend, llZan,
                    sdvHead, simpleDraweeView, tvName, tvVideo, tvZanNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
