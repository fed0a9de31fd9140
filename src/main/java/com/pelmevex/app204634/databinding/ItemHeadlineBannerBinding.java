/*
 * Wraps an inflated headline banner row so callers reach its five child views through typed final
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each child by id, stops at the first one that is absent, and otherwise
 * builds the binding through the private constructor. The fields are set once there and never
 * change, so a binding stays tied to the one view tree it was built from.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemHeadlineBannerBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; bind supplies it by casting the view it was given to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icSubscriptItemHeadlineBanner;

    @NonNull
    public final RImageView iconItemHeadlineBanner;

    @NonNull
    public final FrameLayout rightLayoutItemHeadlineBanner;

    @NonNull
    public final TextView titleItemHeadlineBanner;

    @NonNull
    public final TextView tvSubscriptItemHeadlineBanner;

    /**
     * Only bind calls this, so every argument is a view already found under rootView.
     */
    private ItemHeadlineBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icSubscriptItemHeadlineBanner, @NonNull RImageView iconItemHeadlineBanner, @NonNull FrameLayout rightLayoutItemHeadlineBanner, @NonNull TextView titleItemHeadlineBanner, @NonNull TextView tvSubscriptItemHeadlineBanner) {
        this.rootView = rootView;
        this.icSubscriptItemHeadlineBanner = icSubscriptItemHeadlineBanner;
        this.iconItemHeadlineBanner = iconItemHeadlineBanner;
        this.rightLayoutItemHeadlineBanner = rightLayoutItemHeadlineBanner;
        this.titleItemHeadlineBanner = titleItemHeadlineBanner;
        this.tvSubscriptItemHeadlineBanner = tvSubscriptItemHeadlineBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadlineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false means parent only supplies layout params here, and attaching is
        // done by hand below; when attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_headline_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadlineBannerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id before searching, and the first null result breaks out with id still
        // naming that view, so later views are never searched. For example, a tree with both image
        // views but no right layout leaves id at R.id.rightLayout_item_headline_banner.
        missingId: {
            id = R.id.ic_subscript_item_headline_banner;
            ImageView icSubscriptItemHeadlineBanner = rootView.findViewById(id);
            if (icSubscriptItemHeadlineBanner == null) {
                break missingId;
            }

            id = R.id.icon_item_headline_banner;
            RImageView iconItemHeadlineBanner = rootView.findViewById(id);
            if (iconItemHeadlineBanner == null) {
                break missingId;
            }

            id = R.id.rightLayout_item_headline_banner;
            FrameLayout rightLayoutItemHeadlineBanner = rootView.findViewById(id);
            if (rightLayoutItemHeadlineBanner == null) {
                break missingId;
            }

            id = R.id.title_item_headline_banner;
            TextView titleItemHeadlineBanner = rootView.findViewById(id);
            if (titleItemHeadlineBanner == null) {
                break missingId;
            }

            id = R.id.tv_subscript_item_headline_banner;
            TextView tvSubscriptItemHeadlineBanner = rootView.findViewById(id);
            if (tvSubscriptItemHeadlineBanner == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the given root is not a FrameLayout.
            return new ItemHeadlineBannerBinding((FrameLayout) rootView, icSubscriptItemHeadlineBanner,
                    iconItemHeadlineBanner, rightLayoutItemHeadlineBanner, titleItemHeadlineBanner,
                    tvSubscriptItemHeadlineBanner);
        }
        // getResourceName gives the full package:id/entry form, so the message ends with
        // ":id/rightLayout_item_headline_banner" in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
