/*
 * Wraps a view tree inflated from item_pai_choosetopic_recently, keeping typed references to its
 * two text views, its image view and its RelativeLayout root. Both inflate overloads end in bind.
 * bind looks up each required child by id once and stops with an exception at the first one that
 * is absent. After construction, callers read the fields directly instead of searching the tree
 * again.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * item_pai_choosetopic_recently布局
 */
public final class ItemPaiChoosetopicRecentlyBinding implements ViewBinding {
    /**
     * Root of the inflated row; bind stores the same object in layout as well.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView choose_topic_recent_tv_description;

    @NonNull
    public final TextView choose_topic_recent_tv_name;

    @NonNull
    public final ImageView iv_choose_topic_recent;

    /**
     * Not a separate child: bind fills this field by casting the root, so layout and rootView are
     * the same view.
     */
    @NonNull
    public final RelativeLayout layout;

    public ItemPaiChoosetopicRecentlyBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView choose_topic_recent_tv_description,
                                             @NonNull TextView choose_topic_recent_tv_name,
                                             @NonNull ImageView iv_choose_topic_recent,
                                             @NonNull RelativeLayout layout) {
        this.rootView = rootView;
        this.choose_topic_recent_tv_description = choose_topic_recent_tv_description;
        this.choose_topic_recent_tv_name = choose_topic_recent_tv_name;
        this.iv_choose_topic_recent = iv_choose_topic_recent;
        this.layout = layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params from
        // the parent and leaves attachment to the next step; passing attachToParent as true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiChoosetopicRecentlyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Children are checked in this order, so if both text views are missing, the exception
            // names choose_topic_recent_tv_description.
            id = R.id.choose_topic_recent_tv_description;
            TextView choose_topic_recent_tv_description = ViewBindings.findChildViewById(rootView, id);
            if (choose_topic_recent_tv_description == null) {
                break missingId;
            }

            id = R.id.choose_topic_recent_tv_name;
            TextView choose_topic_recent_tv_name = ViewBindings.findChildViewById(rootView, id);
            if (choose_topic_recent_tv_name == null) {
                break missingId;
            }

            id = R.id.iv_choose_topic_recent;
            ImageView iv_choose_topic_recent = ViewBindings.findChildViewById(rootView, id);
            if (iv_choose_topic_recent == null) {
                break missingId;
            }

            // This cast, like the one below, throws ClassCastException if the root view is not a
            // RelativeLayout.
            RelativeLayout layout = (RelativeLayout) rootView;

            return new ItemPaiChoosetopicRecentlyBinding((RelativeLayout) rootView, choose_topic_recent_tv_description, choose_topic_recent_tv_name, iv_choose_topic_recent, layout);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
