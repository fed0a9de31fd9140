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
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * Binds item_content_list with seven views: label, image with its container frame, divider, play
 * icon and title, under a LinearLayout root.
 */
public final class ItemContentListBinding implements ViewBinding {
    @NonNull
    public final TextView comeAndReadItemContentList;
    @NonNull
    public final RImageView ivItemContentList;
    @NonNull
    public final FrameLayout ivLayoutItemContentList;
    @NonNull
    public final View lineItemContentList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView showPlayItemContentList;
    @NonNull
    public final TextView titleItemContentList;

    private ItemContentListBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RImageView rImageView, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.comeAndReadItemContentList = textView;
        this.ivItemContentList = rImageView;
        this.ivLayoutItemContentList = frameLayout;
        this.lineItemContentList = view;
        this.showPlayItemContentList = imageView;
        this.titleItemContentList = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating unattached avoids a double attach, since addView below adds the view when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.item_content_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemContentListBinding bind(@NonNull View view) {
        // Lookups run in declaration order; i always holds the ID of the lookup that just failed.
        int i = R.id.comeAndRead_item_content_list;
        TextView textView = (TextView) view.findViewById(R.id.comeAndRead_item_content_list);
        if (textView != null) {
            i = R.id.iv_item_content_list;
            RImageView rImageView = (RImageView) view.findViewById(R.id.iv_item_content_list);
            if (rImageView != null) {
                i = R.id.ivLayout_item_content_list;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ivLayout_item_content_list);
                if (frameLayout != null) {
                    i = R.id.line_item_content_list;
                    // The divider is kept as a plain View, so any view type declared for
                    // line_item_content_list is accepted without a cast.
                    View findViewById = view.findViewById(R.id.line_item_content_list);
                    if (findViewById != null) {
                        i = R.id.showPlay_item_content_list;
                        ImageView imageView = (ImageView) view.findViewById(R.id.showPlay_item_content_list);
                        if (imageView != null) {
                            i = R.id.title_item_content_list;
                            TextView textView2 = (TextView) view.findViewById(R.id.title_item_content_list);
                            if (textView2 != null) {
                                // All six children must exist together; dropping one from the
                                // layout makes every bind throw.
                                return new ItemContentListBinding((LinearLayout) view, textView, rImageView, frameLayout, findViewById, imageView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // The message names only the first missing child; others after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
