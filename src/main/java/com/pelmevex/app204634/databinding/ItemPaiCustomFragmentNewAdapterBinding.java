/*
 * Wraps a view tree inflated from item_pai_custom_fragment_new_adapter, a FrameLayout root with
 * one required TextView. Both inflate overloads end in bind. bind resolves tv a single time and
 * throws if it is absent, so code using the binding reads the fields instead of searching the
 * hierarchy.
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
 * item_pai_custom_fragment_new_adapter布局
 */
public final class ItemPaiCustomFragmentNewAdapterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tv;

    public ItemPaiCustomFragmentNewAdapterBinding(@NonNull FrameLayout rootView,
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
    public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiCustomFragmentNewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToParent false gives correct layout params without
        // attaching; a true flag then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_custom_fragment_new_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiCustomFragmentNewAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing child view.
        int id;
        missingId:
        {
            id = R.id.tv;
            // Finds R.id.tv under rootView; a null result breaks out so the error can name the id.
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a FrameLayout.
            return new ItemPaiCustomFragmentNewAdapterBinding((FrameLayout) rootView, tv);
        }
        // Converts the missing int id to its full resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
