/*
 * Binds the item_content_list layout, a LinearLayout root holding two TextViews, an RImageView, a
 * FrameLayout, a plain View and an ImageView. bind resolves all six children by ID in a fixed
 * order. It builds the binding only when every lookup succeeds and otherwise throws a
 * NullPointerException that names the missing ID. Both inflate overloads create the hierarchy and
 * pass it through bind, so every way of building the binding runs the same checks.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemContentListBinding implements ViewBinding {
    @NonNull
    public final TextView comeAndReadItemContentList;
    @NonNull
    public final RImageView ivItemContentList;
    @NonNull
    public final FrameLayout ivLayoutItemContentList;
    /**
     * Typed as plain View because the lookup in bind takes the result without a cast, so any
     * widget under that ID is accepted.
     */
    @NonNull
    public final View lineItemContentList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView showPlayItemContentList;
    @NonNull
    public final TextView titleItemContentList;

    /**
     * Parameters follow the order in which bind passes its arguments, with rootView first even
     * though it is declared among the other fields.
     */
    private ItemContentListBinding(@NonNull LinearLayout rootView, @NonNull TextView comeAndReadItemContentList, @NonNull RImageView ivItemContentList, @NonNull FrameLayout ivLayoutItemContentList, @NonNull View lineItemContentList, @NonNull ImageView showPlayItemContentList, @NonNull TextView titleItemContentList) {
        this.rootView = rootView;
        this.comeAndReadItemContentList = comeAndReadItemContentList;
        this.ivItemContentList = ivItemContentList;
        this.ivLayoutItemContentList = ivLayoutItemContentList;
        this.lineItemContentList = lineItemContentList;
        this.showPlayItemContentList = showPlayItemContentList;
        this.titleItemContentList = titleItemContentList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflate(layoutInflater, null, false): the view is created without a parent and
        // left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemContentListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached avoids a double attach, since addView below adds the view when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_content_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemContentListBinding bind(@NonNull View view) {
        // Lookups run in declaration order; id always holds the ID of the lookup that just failed.
        int id = R.id.comeAndRead_item_content_list;
        TextView comeAndReadItemContentList = (TextView) view.findViewById(R.id.comeAndRead_item_content_list);
        if (comeAndReadItemContentList != null) {
            id = R.id.iv_item_content_list;
            RImageView ivItemContentList = (RImageView) view.findViewById(R.id.iv_item_content_list);
            if (ivItemContentList != null) {
                id = R.id.ivLayout_item_content_list;
                FrameLayout ivLayoutItemContentList = (FrameLayout) view.findViewById(R.id.ivLayout_item_content_list);
                if (ivLayoutItemContentList != null) {
                    id = R.id.line_item_content_list;
                    // There is no cast here, so unlike the other lookups this one cannot fail on
                    // the widget type, only on the view being absent.
                    View lineItemContentList = view.findViewById(R.id.line_item_content_list);
                    if (lineItemContentList != null) {
                        id = R.id.showPlay_item_content_list;
                        ImageView showPlayItemContentList = (ImageView) view.findViewById(R.id.showPlay_item_content_list);
                        if (showPlayItemContentList != null) {
                            id = R.id.title_item_content_list;
                            // ItemContentGridBinding uses the same ID name; findViewById is
                            // confined to this view's tree, so each binding finds its own copy.
                            TextView titleItemContentList = (TextView) view.findViewById(R.id.title_item_content_list);
                            if (titleItemContentList != null) {
                                return new ItemContentListBinding((LinearLayout) view, comeAndReadItemContentList, ivItemContentList, ivLayoutItemContentList, lineItemContentList, showPlayItemContentList, titleItemContentList);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivLayout_item_content_list is missing, the first two lookups succeed, id was
        // last set to that ID, and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
