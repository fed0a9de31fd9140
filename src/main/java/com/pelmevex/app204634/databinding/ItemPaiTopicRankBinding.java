/*
 * Binds the item_pai_topic_rank layout to typed references for its RelativeLayout root and five
 * views. imvRank, simpleDraweeView, tvDescription and tvName are looked up by id, and relItemTopic
 * is the root itself. Both inflate methods pass the new root to bind, which builds the object only
 * after every lookup succeeds and otherwise throws, naming the first missing id.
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

import com.pelmevex.app204634.R;

public final class ItemPaiTopicRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvRank;

    /**
     * This is the same object that getRoot() returns, not a separate child.
     */
    @NonNull
    public final RelativeLayout relItemTopic;

    /**
     * Typed as ImageView, so any ImageView subclass under the simpleDraweeView id is accepted.
     */
    @NonNull
    public final ImageView simpleDraweeView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    private ItemPaiTopicRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvRank,
            @NonNull RelativeLayout relItemTopic, @NonNull ImageView simpleDraweeView,
            @NonNull TextView tvDescription, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imvRank = imvRank;
        this.relItemTopic = relItemTopic;
        this.simpleDraweeView = simpleDraweeView;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiTopicRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiTopicRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout root. A true attachToParent then adds it
        // to parent, which must not be null.
        View root = inflater.inflate(R.layout.item_pai_topic_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiTopicRankBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On the first null, the break jumps past the return to the throw with id still set, e.g.
        // R.id.tv_description when imv_rank and simpleDraweeView were found.
        missingId: {
            id = R.id.imv_rank;
            ImageView imvRank = rootView.findViewById(id);
            if (imvRank == null) {
                break missingId;
            }

            // If the root is not a RelativeLayout, casting it here throws ClassCastException
            // before the later lookups run.
            RelativeLayout relItemTopic = (RelativeLayout) rootView;

            id = R.id.simpleDraweeView;
            ImageView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemPaiTopicRankBinding((RelativeLayout) rootView, imvRank, relItemTopic, simpleDraweeView,
                    tvDescription, tvName);
        }
        // Turns id into its full resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
