/*
 * Binds an info-flow banner item with a ConstraintLayout root, exposing a play icon, a banner
 * image, a video time text and three included sub-layouts. The included parts are wrapped in their
 * own binding classes rather than held as raw views, so bind nests: it finds each include's root
 * by id and calls that binding's bind on it. The inflate overloads inflate the layout unattached
 * and delegate to bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemInfoFlowBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvPlay;

    /**
     * Binding for the included view under layout_bottom_left, built by
     * InfoFlowBottomLeftBinding.bind rather than stored as a raw view.
     */
    @NonNull
    public final InfoFlowBottomLeftBinding layoutBottomLeft;

    @NonNull
    public final InfoFlowBottomRightBinding layoutBottomRight;

    @NonNull
    public final InfoFlowTitleBinding layoutTitle;

    @NonNull
    public final RImageView sdvBanner;

    @NonNull
    public final TextView tvVideoTime;

    private ItemInfoFlowBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvPlay,
            @NonNull InfoFlowBottomLeftBinding layoutBottomLeft,
            @NonNull InfoFlowBottomRightBinding layoutBottomRight, @NonNull InfoFlowTitleBinding layoutTitle,
            @NonNull RImageView sdvBanner, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.imvPlay = imvPlay;
        this.layoutBottomLeft = layoutBottomLeft;
        this.layoutBottomRight = layoutBottomRight;
        this.layoutTitle = layoutTitle;
        this.sdvBanner = sdvBanner;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoFlowBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoFlowBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses parent only for layout params; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_info_flow_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoFlowBannerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookup order is play icon, the three includes, banner image, then video time, so a
        // missing layout_title stops the search before sdv_banner is looked at.
        missingId: {
            id = R.id.imv_play;
            ImageView imvPlay = rootView.findViewById(id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.layout_bottom_left;
            // Fetched as a plain View because only its presence is checked here; the nested bind
            // then resolves the views inside it.
            View layoutBottomLeft = rootView.findViewById(id);
            if (layoutBottomLeft == null) {
                break missingId;
            }
            // The nested bind runs only after the include root was found. Any exception it throws
            // leaves this method directly instead of going through the missingId path.
            InfoFlowBottomLeftBinding binding_layoutBottomLeft = InfoFlowBottomLeftBinding.bind(layoutBottomLeft);

            id = R.id.layout_bottom_right;
            View layoutBottomRight = rootView.findViewById(id);
            if (layoutBottomRight == null) {
                break missingId;
            }
            InfoFlowBottomRightBinding binding_layoutBottomRight = InfoFlowBottomRightBinding.bind(layoutBottomRight);

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

            id = R.id.sdv_banner;
            RImageView sdvBanner = rootView.findViewById(id);
            if (sdvBanner == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // The three nested bindings are passed in place of the raw include views.
            return new ItemInfoFlowBannerBinding((ConstraintLayout) rootView, imvPlay, binding_layoutBottomLeft,
                    binding_layoutBottomRight, binding_layoutTitle, sdvBanner, tvVideoTime);
        }
        // Only a failed lookup in this method gets here, so the name is always one of the six ids
        // searched above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
