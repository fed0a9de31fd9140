/*
 * Binds the item_pai_recommend_topic layout to typed references for its RelativeLayout root and
 * five views. cover, simpleDraweeView, tvNum and tvTopicName are found by id, while rlRoot is the
 * root itself under a second name. Both inflate methods hand the new root to bind, which either
 * builds a fully populated object or throws, naming the first id it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiRecommendTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * It is held only as a plain View, so callers need a cast to use any type-specific methods.
     */
    @NonNull
    public final View cover;

    /**
     * This is the same object that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTopicName;

    private ItemPaiRecommendTopicBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
            @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvNum,
            @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.cover = cover;
        this.rlRoot = rlRoot;
        this.simpleDraweeView = simpleDraweeView;
        this.tvNum = tvNum;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the result is the layout root; parent only supplies layout params.
        // addView below attaches the root when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_recommend_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiRecommendTopicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block on a null lookup bypasses the return, so id at the throw
        // names the missing view, e.g. R.id.tv_num when cover and simpleDraweeView were found.
        missingId: {
            id = R.id.cover;
            View cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            // rlRoot is not checked by id. If the root is not a RelativeLayout, casting it here
            // throws ClassCastException before the remaining lookups run.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.simpleDraweeView;
            SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_topic_name;
            TextView tvTopicName = rootView.findViewById(id);
            if (tvTopicName == null) {
                break missingId;
            }

            return new ItemPaiRecommendTopicBinding((RelativeLayout) rootView, cover, rlRoot, simpleDraweeView,
                    tvNum, tvTopicName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
