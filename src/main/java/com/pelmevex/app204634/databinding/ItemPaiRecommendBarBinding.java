/*
 * Holds typed references to the RelativeLayout root and five child views of the
 * item_pai_recommend_bar layout. Both inflate methods create the layout and hand its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind resolves each child by id once
 * and only then calls the private constructor, so every public field is non-null and stays tied to
 * that one view tree.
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

public final class ItemPaiRecommendBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBarBottom;

    @NonNull
    public final ImageView sdvBarHead;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final TextView tvBarContent;

    @NonNull
    public final TextView tvBarName;

    private ItemPaiRecommendBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBarBottom,
            @NonNull ImageView sdvBarHead, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBarContent,
            @NonNull TextView tvBarName) {
        this.rootView = rootView;
        this.llBarBottom = llBarBottom;
        this.sdvBarHead = sdvBarHead;
        this.sdvImage = sdvImage;
        this.tvBarContent = tvBarContent;
        this.tvBarName = tvBarName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiRecommendBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiRecommendBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, even when attaching is wanted, because attaching here
        // would make inflate return the parent rather than the layout root that bind must receive;
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_pai_recommend_bar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiRecommendBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block and skips the return, so control reaches the
        // throw below only with id set to the view that was not found; e.g. if ll_bar_bottom is
        // found but sdv_bar_head is not, id still holds R.id.sdv_bar_head.
        missingId: {
            id = R.id.ll_bar_bottom;
            LinearLayout llBarBottom = rootView.findViewById(id);
            if (llBarBottom == null) {
                break missingId;
            }

            id = R.id.sdv_bar_head;
            ImageView sdvBarHead = rootView.findViewById(id);
            if (sdvBarHead == null) {
                break missingId;
            }

            id = R.id.sdv_image;
            SimpleDraweeView sdvImage = rootView.findViewById(id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.tv_bar_content;
            TextView tvBarContent = rootView.findViewById(id);
            if (tvBarContent == null) {
                break missingId;
            }

            id = R.id.tv_bar_name;
            TextView tvBarName = rootView.findViewById(id);
            if (tvBarName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout,
            // even when all five children were found.
            return new ItemPaiRecommendBarBinding((RelativeLayout) rootView, llBarBottom, sdvBarHead, sdvImage,
                    tvBarContent, tvBarName);
        }
        // Turns the numeric id into its full resource name, of the form package:id/name, so the
        // message shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
