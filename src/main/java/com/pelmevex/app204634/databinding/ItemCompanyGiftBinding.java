/*
 * Holds the views of the item_company_gift layout: a RecyclerView and two TextViews under a
 * LinearLayout root. Callers get an instance from either inflate overload or from bind on an
 * existing view. The fields are final and set once at construction, so one binding always refers
 * to one inflated hierarchy.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemCompanyGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvGiftList;
    @NonNull
    public final TextView tvGiftNull;
    @NonNull
    public final TextView tvList;

    private ItemCompanyGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGiftList, @NonNull TextView tvGiftNull, @NonNull TextView tvList) {
        this.rootView = rootView;
        this.rvGiftList = rvGiftList;
        this.tvGiftNull = tvGiftNull;
        this.tvList = tvList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCompanyGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes from the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCompanyGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached lets the caller decide on attachment; passing attachToParent true
        // with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.item_company_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCompanyGiftBinding bind(@NonNull View view) {
        // The three lookups run in the order rv_gift_list, tv_gift_null, tv_list; any null stops
        // the chain with id still naming that view.
        int id = R.id.rv_gift_list;
        RecyclerView rvGiftList = (RecyclerView) view.findViewById(R.id.rv_gift_list);
        if (rvGiftList != null) {
            id = R.id.tv_gift_null;
            TextView tvGiftNull = (TextView) view.findViewById(R.id.tv_gift_null);
            if (tvGiftNull != null) {
                id = R.id.tv_list;
                TextView tvList = (TextView) view.findViewById(R.id.tv_list);
                if (tvList != null) {
                    return new ItemCompanyGiftBinding((LinearLayout) view, rvGiftList, tvGiftNull, tvList);
                }
            }
        }
        // Example: if tv_list is absent, id was set to R.id.tv_list before its lookup, so the
        // message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
