/*
 * Wraps an inflated item_company_authentication layout, whose root is a LinearLayout, and holds
 * direct references to its RecyclerView and TextView children so callers skip repeated lookups.
 * Both inflate overloads end in bind. bind resolves each child by ID in turn and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the missing
 * ID.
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

public final class ItemCompanyAuthenticationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvName;

    private ItemCompanyAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCompanyAuthenticationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCompanyAuthenticationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so the addView below
        // attaches the view rather than the inflater; the parent only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.item_company_authentication, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCompanyAuthenticationBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so when rv_content is found but tv_name is missing,
        // the message names tv_name, not rv_content.
        int id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        if (rvContent != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            if (tvName != null) {
                return new ItemCompanyAuthenticationBinding((LinearLayout) view, rvContent, tvName);
            }
        }
        // getResourceName turns the int ID into its full name, so the message identifies the
        // missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
