/*
 * Wraps a view tree inflated from item_pai_custom_fragment_friend_adapter, a FrameLayout root with
 * a single required TextView. Both inflate overloads end in bind. bind finds the tv child once and
 * either returns a binding that holds both views or throws naming the missing id.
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
 * item_pai_custom_fragment_friend_adapter布局
 */
public final class ItemPaiCustomFragmentFriendAdapterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tv;

    public ItemPaiCustomFragmentFriendAdapterBinding(@NonNull FrameLayout rootView,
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
    public static ItemPaiCustomFragmentFriendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params come from a container and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiCustomFragmentFriendAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here; attaching happens below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_custom_fragment_friend_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiCustomFragmentFriendAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing child view.
        int id;
        missingId:
        {
            id = R.id.tv;
            // Looks for R.id.tv anywhere under rootView; null means the child is not in this tree.
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root view is not a FrameLayout.
            return new ItemPaiCustomFragmentFriendAdapterBinding((FrameLayout) rootView, tv);
        }
        // Only reached by the break above; the resource name of the id makes the exception
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
