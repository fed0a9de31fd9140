/*
 * Binds the item_content_grid layout: an RImageView, an ImageView and a TextView inside a
 * LinearLayout root. Instances come from inflate or bind. bind performs every child lookup before
 * the private constructor runs, so a returned binding never holds a null field.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemContentGridBinding implements ViewBinding {
    @NonNull
    public final RImageView ivItemContentGrid;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView showPlayItemContentGrid;
    /**
     * ItemContentListBinding also looks up the ID title_item_content_list; each binding searches
     * only its own view tree, so the shared name does not clash.
     */
    @NonNull
    public final TextView titleItemContentList;

    private ItemContentGridBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivItemContentGrid, @NonNull ImageView showPlayItemContentGrid, @NonNull TextView titleItemContentList) {
        this.rootView = rootView;
        this.ivItemContentGrid = ivItemContentGrid;
        this.showPlayItemContentGrid = showPlayItemContentGrid;
        this.titleItemContentList = titleItemContentList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemContentGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This form has no parent and no attachment, so the caller adds the returned root to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemContentGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate never attaches the view itself; with attachToParent true
        // and a null parent, addView throws.
        View inflate = layoutInflater.inflate(R.layout.item_content_grid, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemContentGridBinding bind(@NonNull View view) {
        // id starts at the first lookup's ID and is advanced before each next lookup, so on
        // failure it names the view that returned null.
        int id = R.id.iv_item_content_grid;
        RImageView ivItemContentGrid = (RImageView) view.findViewById(R.id.iv_item_content_grid);
        if (ivItemContentGrid != null) {
            id = R.id.showPlay_item_content_grid;
            ImageView showPlayItemContentGrid = (ImageView) view.findViewById(R.id.showPlay_item_content_grid);
            if (showPlayItemContentGrid != null) {
                id = R.id.title_item_content_list;
                TextView titleItemContentList = (TextView) view.findViewById(R.id.title_item_content_list);
                if (titleItemContentList != null) {
                    // The root view itself is cast to LinearLayout, so this binding fits only a
                    // layout whose top element is a LinearLayout.
                    return new ItemContentGridBinding((LinearLayout) view, ivItemContentGrid, showPlayItemContentGrid, titleItemContentList);
                }
            }
        }
        // Example: if iv_item_content_grid is found but showPlay_item_content_grid is missing, id
        // stays at the second ID, and the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
