/*
 * Wraps a view tree inflated from item_pai_custom_fragment_adapter, a FrameLayout root that holds
 * one required TextView. Both inflate overloads end in bind. bind resolves the tv child once and
 * throws if it is absent, so holders can read the field without repeated lookups.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * item_pai_custom_fragment_adapter布局
 */
public final class ItemPaiCustomFragmentAdapterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tv;

    public ItemPaiCustomFragmentAdapterBinding(@NonNull FrameLayout rootView,
                                               @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiCustomFragmentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still applies the parent's layout params;
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_custom_fragment_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiCustomFragmentAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing child view.
        int id;
        missingId:
        {
            id = R.id.tv;
            // Searches the subtree under rootView for R.id.tv; a null result means the inflated
            // layout lacks that child.
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemPaiCustomFragmentAdapterBinding((FrameLayout) rootView, tv);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
