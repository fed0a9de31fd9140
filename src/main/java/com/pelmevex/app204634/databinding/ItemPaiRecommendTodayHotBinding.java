/*
 * Binds the item_pai_recommend_today_hot layout to typed references for its RelativeLayout root
 * and seven views. Six of them are looked up by id under the root. rlHolder is not looked up; it
 * is the root itself, so rlHolder and getRoot() return the same object. inflate always ends in
 * bind, and bind builds the object only when every lookup has succeeded; otherwise it throws,
 * naming the first missing id.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPaiRecommendTodayHotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvGif;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * This is the same instance that getRoot returns, so changes to it affect the whole item.
     */
    @NonNull
    public final RelativeLayout rlHolder;

    @NonNull
    public final RelativeLayout rlSdv;

    /**
     * If the view found under sdv_avatar is not an RImageView, the implicit cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RImageView sdvAvatar;

    @NonNull
    public final ImageView simpleDraweeView;

    @NonNull
    public final TextView tvName;

    private ItemPaiRecommendTodayHotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvGif,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHolder, @NonNull RelativeLayout rlSdv,
            @NonNull RImageView sdvAvatar, @NonNull ImageView simpleDraweeView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imvGif = imvGif;
        this.rlBottom = rlBottom;
        this.rlHolder = rlHolder;
        this.rlSdv = rlSdv;
        this.sdvAvatar = sdvAvatar;
        this.simpleDraweeView = simpleDraweeView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiRecommendTodayHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiRecommendTodayHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, not the parent. A
        // true attachToParent then adds it with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pai_recommend_today_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiRecommendTodayHotBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first lookup that returns null breaks out here and skips the return. The throw after
        // the block then reports the id that was set last, e.g. R.id.rl_sdv if imv_gif and
        // rl_bottom were found.
        missingId: {
            id = R.id.imv_gif;
            ImageView imvGif = rootView.findViewById(id);
            if (imvGif == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            // There is no lookup and no change to id here: the root is taken as rlHolder. If the
            // root is not a RelativeLayout, this cast throws ClassCastException before any later
            // lookup runs.
            RelativeLayout rlHolder = (RelativeLayout) rootView;

            id = R.id.rl_sdv;
            RelativeLayout rlSdv = rootView.findViewById(id);
            if (rlSdv == null) {
                break missingId;
            }

            id = R.id.sdv_avatar;
            RImageView sdvAvatar = rootView.findViewById(id);
            if (sdvAvatar == null) {
                break missingId;
            }

            id = R.id.simpleDraweeView;
            ImageView simpleDraweeView = rootView.findViewById(id);
            if (simpleDraweeView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemPaiRecommendTodayHotBinding((RelativeLayout) rootView, imvGif, rlBottom, rlHolder,
                    rlSdv, sdvAvatar, simpleDraweeView, tvName);
        }
        // Only the ids of views that were not found reach this point. getResourceName turns that
        // id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
