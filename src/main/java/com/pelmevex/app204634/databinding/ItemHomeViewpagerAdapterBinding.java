/*
 * Binds the ad page used by a home view pager to two final fields: a RelativeLayout root holding a
 * drawee image and a plain image view. inflate inflates the layout and passes the root to bind,
 * which finds both children by id or throws naming the first one missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeViewpagerAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under image_ad; a view of another type there fails the implicit cast in
     * findViewById.
     */
    @NonNull
    public final SimpleDraweeView imageAd;

    @NonNull
    public final ImageView imvAd;

    private ItemHomeViewpagerAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView imageAd, @NonNull ImageView imvAd) {
        this.rootView = rootView;
        this.imageAd = imageAd;
        this.imvAd = imvAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeViewpagerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeViewpagerAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent after inflating, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.item_home_viewpager_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeViewpagerAdapterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // image_ad is searched first. If both views are missing, the message names image_ad and
        // imv_ad is never searched.
        missingId: {
            id = R.id.image_ad;
            SimpleDraweeView imageAd = rootView.findViewById(id);
            if (imageAd == null) {
                break missingId;
            }

            id = R.id.imv_ad;
            ImageView imvAd = rootView.findViewById(id);
            if (imvAd == null) {
                break missingId;
            }

            return new ItemHomeViewpagerAdapterBinding((RelativeLayout) rootView, imageAd, imvAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
