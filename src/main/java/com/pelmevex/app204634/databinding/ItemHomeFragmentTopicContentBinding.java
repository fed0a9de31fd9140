/*
 * Binds a topic content item whose root is a LinearLayout, exposing eleven public view fields, one
 * of which is the root itself. The inflate overloads inflate the layout without attaching it
 * during inflation and hand the root to bind. bind resolves ten children by id in a fixed order
 * and takes llRoot straight from the root instead of searching for it. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemHomeFragmentTopicContentBinding implements ViewBinding {
    /**
     * Same object as llRoot; both come from casting the one view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvZan;

    @NonNull
    public final ImageView ivFriend;

    /**
     * Typed as FrameLayout, so the view carrying ll_bottom must be one, or the generic
     * findViewById cast fails.
     */
    @NonNull
    public final FrameLayout llBottom;

    /**
     * Not searched for by id: it is the root LinearLayout itself, so any change made through
     * llRoot also shows through getRoot().
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final ImageView rivContent;

    @NonNull
    public final ImageView sdvHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvZanNum;

    private ItemHomeFragmentTopicContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvZan,
            @NonNull ImageView ivFriend, @NonNull FrameLayout llBottom, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llZan, @NonNull ImageView rivContent, @NonNull ImageView sdvHead,
            @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvVideo,
            @NonNull TextView tvZanNum) {
        this.rootView = rootView;
        this.imvZan = imvZan;
        this.ivFriend = ivFriend;
        this.llBottom = llBottom;
        this.llRoot = llRoot;
        this.llZan = llZan;
        this.rivContent = rivContent;
        this.sdvHead = sdvHead;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvVideo = tvVideo;
        this.tvZanNum = tvZanNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFragmentTopicContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params; attaching happens separately below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_fragment_topic_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFragmentTopicContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first, so a break carries the missing view's id. For example, a
        // layout lacking riv_content throws after imv_zan, iv_friend, ll_bottom and ll_zan were
        // found.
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

            id = R.id.ll_bottom;
            FrameLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            // This cast sits inside the labeled block with no null check, so a root that is not a
            // LinearLayout throws ClassCastException here, before ll_zan is searched.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ll_zan;
            LinearLayout llZan = rootView.findViewById(id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.riv_content;
            ImageView rivContent = rootView.findViewById(id);
            if (rivContent == null) {
                break missingId;
            }

            id = R.id.sdv_head;
            ImageView sdvHead = rootView.findViewById(id);
            if (sdvHead == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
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

            // rootView is cast again for the root field and is the same object as llRoot.
            return new ItemHomeFragmentTopicContentBinding((LinearLayout) rootView, imvZan, ivFriend, llBottom,
                    llRoot, llZan, rivContent, sdvHead, tvContent, tvName, tvVideo, tvZanNum);
        }
        // id was last set by the failed lookup, never by the llRoot step, because that step does
        // not touch id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
