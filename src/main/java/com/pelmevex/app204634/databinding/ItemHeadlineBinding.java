/*
 * Binds a headline module row to typed fields: a vertical LinearLayout holding a top view, a
 * banner pager and its indicator. inflate inflates the layout and delegates to bind, which
 * resolves the three children by id in order and throws on the first one missing. The private
 * constructor then stores them together with the root.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;

public final class ItemHeadlineBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind casts the supplied root to LinearLayout, so the
     * layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalIndicator indicatorItemHeadline;

    @NonNull
    public final ClassicModuleTopView topViewItemHeadline;

    @NonNull
    public final BannerViewPager vpItemHeadline;

    private ItemHeadlineBinding(@NonNull LinearLayout rootView,
            @NonNull NormalIndicator indicatorItemHeadline, @NonNull ClassicModuleTopView topViewItemHeadline,
            @NonNull BannerViewPager vpItemHeadline) {
        this.rootView = rootView;
        this.indicatorItemHeadline = indicatorItemHeadline;
        this.topViewItemHeadline = topViewItemHeadline;
        this.vpItemHeadline = vpItemHeadline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets parent shape only the layout params; the
        // addView below attaches the root when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_headline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadlineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookup order is indicator, top view, then pager. If the indicator is absent, the pager
        // is never searched and the exception names the indicator id.
        missingId: {
            id = R.id.indicator_item_headline;
            NormalIndicator indicatorItemHeadline = rootView.findViewById(id);
            if (indicatorItemHeadline == null) {
                break missingId;
            }

            id = R.id.topView_item_headline;
            ClassicModuleTopView topViewItemHeadline = rootView.findViewById(id);
            if (topViewItemHeadline == null) {
                break missingId;
            }

            id = R.id.vp_item_headline;
            BannerViewPager vpItemHeadline = rootView.findViewById(id);
            if (vpItemHeadline == null) {
                break missingId;
            }

            // The binding is built only after all three lookups pass, which keeps every public
            // field non-null.
            return new ItemHeadlineBinding((LinearLayout) rootView, indicatorItemHeadline,
                    topViewItemHeadline, vpItemHeadline);
        }
        // Only the break paths reach here, with id left at the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
