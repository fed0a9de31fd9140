/*
 * Binds the item_company_group_chat layout, whose RelativeLayout root holds an ImageView, a
 * LinearLayout, an RImageView and two TextViews. bind checks the five children one after another
 * by ID and builds the binding through the private constructor only once all are non-null. inflate
 * creates the hierarchy, optionally adds it to a parent and delegates to bind. getRoot returns the
 * RelativeLayout for use as the item's view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemCompanyGroupChatBinding implements ViewBinding {
    @NonNull
    public final ImageView btnAddGroup;
    @NonNull
    public final LinearLayout llName;
    /**
     * Kept private and exposed only through getRoot, which returns the concrete RelativeLayout
     * type rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RImageView sdvCover;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGroupName;

    private ItemCompanyGroupChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddGroup, @NonNull LinearLayout llName, @NonNull RImageView sdvCover, @NonNull TextView tvDesc, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.btnAddGroup = btnAddGroup;
        this.llName = llName;
        this.sdvCover = sdvCover;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCompanyGroupChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCompanyGroupChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here; the view joins it afterwards only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_company_group_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCompanyGroupChatBinding bind(@NonNull View view) {
        // Lookups go btn_add_group, ll_name, sdv_cover, tv_desc, tv_group_name, and findViewById
        // searches the root and all its descendants. id is advanced before each lookup, so it
        // always names the view being sought.
        int id = R.id.btn_add_group;
        ImageView btnAddGroup = (ImageView) view.findViewById(R.id.btn_add_group);
        if (btnAddGroup != null) {
            id = R.id.ll_name;
            LinearLayout llName = (LinearLayout) view.findViewById(R.id.ll_name);
            if (llName != null) {
                id = R.id.sdv_cover;
                // The cast assumes sdv_cover is an RImageView in this layout; a different widget
                // type under that ID throws ClassCastException instead of the NullPointerException
                // below.
                RImageView sdvCover = (RImageView) view.findViewById(R.id.sdv_cover);
                if (sdvCover != null) {
                    id = R.id.tv_desc;
                    TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                    if (tvDesc != null) {
                        id = R.id.tv_group_name;
                        TextView tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
                        if (tvGroupName != null) {
                            return new ItemCompanyGroupChatBinding((RelativeLayout) view, btnAddGroup, llName, sdvCover, tvDesc, tvGroupName);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID held in id
        // into its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
