/*
 * Binds the item_discover layout, whose FrameLayout root holds a Fresco SimpleDraweeView, two
 * ImageViews, a LinearLayout and a TextView. The binding is built only through the static methods.
 * inflate creates the view tree, optionally attaches it and calls bind, which looks up the five
 * children in turn and throws on the first one missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDiscoverBinding implements ViewBinding {
    /**
     * The field type ties this binding to Fresco's SimpleDraweeView class, and bind casts the
     * looked-up image view to it.
     */
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final LinearLayout linearlayout;
    /**
     * The root is a FrameLayout in this layout, and getRoot returns it with that type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text;

    private ItemDiscoverBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView image, @NonNull ImageView ivHot, @NonNull ImageView ivNew, @NonNull LinearLayout linearlayout, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.ivHot = ivHot;
        this.ivNew = ivNew;
        this.linearlayout = linearlayout;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Only the parent's layout params are applied during inflation; attachment happens below
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_discover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDiscoverBinding bind(@NonNull View view) {
        // Lookup order is image, iv_hot, iv_new, linearlayout, text; id is updated before each
        // lookup, so it always names the view being sought.
        int id = R.id.image;
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.image);
        if (image != null) {
            id = R.id.iv_hot;
            ImageView ivHot = (ImageView) view.findViewById(R.id.iv_hot);
            if (ivHot != null) {
                id = R.id.iv_new;
                ImageView ivNew = (ImageView) view.findViewById(R.id.iv_new);
                if (ivNew != null) {
                    id = R.id.linearlayout;
                    LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
                    if (linearlayout != null) {
                        id = R.id.text;
                        TextView text = (TextView) view.findViewById(R.id.text);
                        if (text != null) {
                            // All five children were found; the root is cast to FrameLayout, which
                            // throws ClassCastException if the layout's top element is of another
                            // type.
                            return new ItemDiscoverBinding((FrameLayout) view, image, ivHot, ivNew, linearlayout, text);
                        }
                    }
                }
            }
        }
        // Example: with image and iv_hot present but iv_new absent, id holds R.id.iv_new and the
        // exception reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
