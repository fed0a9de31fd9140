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

/**
 * Binds item_discover, rooted in a FrameLayout, holding a Fresco image, hot and new badges, a row
 * container and a text.
 */
public final class ItemDiscoverBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final LinearLayout linearlayout;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView text;

    private ItemDiscoverBinding(@NonNull FrameLayout frameLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.image = simpleDraweeView;
        this.ivHot = imageView;
        this.ivNew = imageView2;
        this.linearlayout = linearLayout;
        this.text = textView;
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
    public static ItemDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Only the parent's layout params are applied during inflation; attachment happens below
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_discover, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDiscoverBinding bind(@NonNull View view) {
        // Holds the ID under lookup so the thrown message points at the exact missing child.
        int i = R.id.image;
        // The cast requires R.id.image to be a SimpleDraweeView; a plain ImageView would throw
        // ClassCastException.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.image);
        if (simpleDraweeView != null) {
            i = R.id.iv_hot;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_hot);
            if (imageView != null) {
                i = R.id.iv_new;
                // Both badge images are required even if one is usually hidden; a missing badge
                // still fails the bind.
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_new);
                if (imageView2 != null) {
                    i = R.id.linearlayout;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
                    if (linearLayout != null) {
                        i = R.id.text;
                        TextView textView = (TextView) view.findViewById(R.id.text);
                        if (textView != null) {
                            // The root cast requires item_discover's top level to stay a
                            // FrameLayout.
                            return new ItemDiscoverBinding((FrameLayout) view, simpleDraweeView, imageView, imageView2, linearLayout, textView);
                        }
                    }
                }
            }
        }
        // Raised as a NullPointerException naming the first child not found in the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
