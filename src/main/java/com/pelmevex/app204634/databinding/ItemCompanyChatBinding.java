/*
 * Binds the item_company_chat layout, a LinearLayout root with a single RecyclerView, and exposes
 * that list as rvGroupChat. inflate creates the view, optionally adds it to a parent, then hands
 * it to bind, which throws a NullPointerException at once if the list is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemCompanyChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvGroupChat;

    private ItemCompanyChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroupChat) {
        this.rootView = rootView;
        this.rvGroupChat = rvGroupChat;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCompanyChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCompanyChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When reached from the one-argument inflate, the parent is null, so no layout params come
        // from a parent and attachToParent false leaves viewGroup unused.
        View inflate = layoutInflater.inflate(R.layout.item_company_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCompanyChatBinding bind(@NonNull View view) {
        RecyclerView rvGroupChat = (RecyclerView) view.findViewById(R.id.rv_group_chat);
        if (rvGroupChat != null) {
            // The root cast requires the layout's top element to be a LinearLayout; any other root
            // type raises ClassCastException here.
            return new ItemCompanyChatBinding((LinearLayout) view, rvGroupChat);
        }
        // With a single lookup there is no id variable to track; the message is built straight
        // from the rv_group_chat ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_group_chat)));
    }
}
