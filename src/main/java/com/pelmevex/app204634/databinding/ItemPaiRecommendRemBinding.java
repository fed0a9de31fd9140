/*
 * Binds the item_pai_recommend_rem layout, whose root is a LinearLayout, to typed references for
 * three children: one SimpleDraweeView and two TextViews. Inflation always ends in bind, which
 * checks that each child exists before building the object, so callers can read the fields without
 * null checks.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiRecommendRemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView recommedImage;

    @NonNull
    public final TextView tvDetailInfo;

    @NonNull
    public final TextView tvTopicTitle;

    private ItemPaiRecommendRemBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView recommedImage, @NonNull TextView tvDetailInfo,
            @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.recommedImage = recommedImage;
        this.tvDetailInfo = tvDetailInfo;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiRecommendRemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params built for a container; the three-argument
        // form supplies one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiRecommendRemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so that inflate returns the layout root itself; attaching is
        // done by addView below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_pai_recommend_rem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiRecommendRemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order and stop at the first missing view. Breaking out of this
        // labelled block skips the return and leaves id naming that view, e.g. R.id.tv_detail_info
        // when recommed_image was found but tv_detail_info was not.
        missingId: {
            id = R.id.recommed_image;
            SimpleDraweeView recommedImage = rootView.findViewById(id);
            if (recommedImage == null) {
                break missingId;
            }

            id = R.id.tv_detail_info;
            TextView tvDetailInfo = rootView.findViewById(id);
            if (tvDetailInfo == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = rootView.findViewById(id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a LinearLayout.
            return new ItemPaiRecommendRemBinding((LinearLayout) rootView, recommedImage, tvDetailInfo,
                    tvTopicTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
