/*
 * Binds an activity list item to typed final fields: a LinearLayout root holding twelve required
 * children, namely six TextViews, three ImageViews, a plain View, an inner LinearLayout and a
 * SimpleDraweeView. The inflate overloads inflate the layout without attaching it during inflation
 * and pass the root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it hands all twelve views to
 * the private constructor.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeactivityAdapterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityStateNotRunning;

    @NonNull
    public final TextView activityStateRunning;

    @NonNull
    public final TextView categoryName;

    /**
     * Kept as a plain View, so any view type under id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageCloseAd;

    @NonNull
    public final ImageView imvAd;

    @NonNull
    public final ImageView imvJiantou;

    @NonNull
    public final LinearLayout llLayout;

    /**
     * Uses the same simpleDraweeView id as ItemHomeFragmentTopicBinding, but the lookup is scoped
     * to this item's root, so it resolves inside this layout only.
     */
    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    @NonNull
    public final TextView tvInterestNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after all twelve lookups have returned non-null views.
     */
    private ItemHomeactivityAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityStateNotRunning, @NonNull TextView activityStateRunning,
            @NonNull TextView categoryName, @NonNull View divider, @NonNull ImageView imageCloseAd,
            @NonNull ImageView imvAd, @NonNull ImageView imvJiantou, @NonNull LinearLayout llLayout,
            @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView tvInterestNum, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.activityStateNotRunning = activityStateNotRunning;
        this.activityStateRunning = activityStateRunning;
        this.categoryName = categoryName;
        this.divider = divider;
        this.imageCloseAd = imageCloseAd;
        this.imvAd = imvAd;
        this.imvJiantou = imvJiantou;
        this.llLayout = llLayout;
        this.simpleDraweeView = simpleDraweeView;
        this.tvInterestNum = tvInterestNum;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeactivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller places getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeactivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the root's layout params here. The root is attached below
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_homeactivity_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeactivityAdapterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The twelve lookups run in the order the fields are declared, and the first null breaks
        // out. For example, a layout missing tv_time stops right after tv_interest_num succeeds:
        // tv_title is never searched and the message names tv_time.
        missingId: {
            id = R.id.activity_state_not_running;
            TextView activityStateNotRunning = rootView.findViewById(id);
            if (activityStateNotRunning == null) {
                break missingId;
            }

            id = R.id.activity_state_running;
            TextView activityStateRunning = rootView.findViewById(id);
            if (activityStateRunning == null) {
                break missingId;
            }

            id = R.id.category_name;
            TextView categoryName = rootView.findViewById(id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_close_ad;
            ImageView imageCloseAd = rootView.findViewById(id);
            if (imageCloseAd == null) {
                break missingId;
            }

            id = R.id.imv_ad;
            ImageView imvAd = rootView.findViewById(id);
            if (imvAd == null) {
                break missingId;
            }

            id = R.id.imv_jiantou;
            ImageView imvJiantou = rootView.findViewById(id);
            if (imvJiantou == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.simpleDraweeView;
            SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_interest_num;
            TextView tvInterestNum = rootView.findViewById(id);
            if (tvInterestNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every argument is non-null here, and because the fields are final they stay non-null
            // for the binding's lifetime.
            return new ItemHomeactivityAdapterBinding((LinearLayout) rootView, activityStateNotRunning,
                    activityStateRunning, categoryName, divider, imageCloseAd, imvAd, imvJiantou, llLayout,
                    simpleDraweeView, tvInterestNum, tvTime, tvTitle);
        }
        // Turns the id left by the failed lookup into its package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
