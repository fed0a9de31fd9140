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

/**
 * Binds item_company_group_chat, rooted in a RelativeLayout, with a cover image, name row,
 * description and add button.
 */
public final class ItemCompanyGroupChatBinding implements ViewBinding {
    @NonNull
    public final ImageView btnAddGroup;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RImageView sdvCover;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvGroupName;

    private ItemCompanyGroupChatBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RImageView rImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.btnAddGroup = imageView;
        this.llName = linearLayout;
        this.sdvCover = rImageView;
        this.tvDesc = textView;
        this.tvGroupName = textView2;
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
    public static ItemCompanyGroupChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params here; the view joins it afterwards only when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.item_company_group_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemCompanyGroupChatBinding bind(@NonNull View view) {
        // Tracks the current lookup, so a failure reports, for example, tv_desc when the first
        // three children were found.
        int i = R.id.btn_add_group;
        ImageView imageView = (ImageView) view.findViewById(R.id.btn_add_group);
        if (imageView != null) {
            i = R.id.ll_name;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_name);
            if (linearLayout != null) {
                i = R.id.sdv_cover;
                // The cast fails with ClassCastException if sdv_cover is declared as a plain
                // ImageView rather than RImageView.
                RImageView rImageView = (RImageView) view.findViewById(R.id.sdv_cover);
                if (rImageView != null) {
                    i = R.id.tv_desc;
                    TextView textView = (TextView) view.findViewById(R.id.tv_desc);
                    if (textView != null) {
                        i = R.id.tv_group_name;
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_group_name);
                        if (textView2 != null) {
                            // Casting the root to RelativeLayout ties this binding to that root
                            // type in the layout file.
                            return new ItemCompanyGroupChatBinding((RelativeLayout) view, imageView, linearLayout, rImageView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
