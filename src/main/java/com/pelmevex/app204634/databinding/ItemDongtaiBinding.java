/*
 * Binds the item_dongtai layout, a RelativeLayout root with 22 required children: eleven
 * TextViews, four LinearLayouts, three ImageViews, a FrameLayout, a RelativeLayout, a
 * YcNineGridView and an ExpandableTextview. The inflate overloads create the view tree, optionally
 * add it to a parent and pass it to bind. bind resolves the children one by one in a fixed order
 * through nested null checks. Only when every lookup succeeds does bind call the private
 * constructor, which stores each view in a final field; the first missing child ends the chain
 * with a NullPointerException naming its ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;
import com.miterix.expandablelayout.ExpandableTextview;

/**
 * Every field except rootView is public, and all are final, so callers read the views directly but
 * cannot replace them once bind has built the binding.
 */
public final class ItemDongtaiBinding implements ViewBinding {
    @NonNull
    public final TextView expandCollapse;
    /**
     * expand_collapse and expandable_text are resolved with findViewById from the root, which
     * searches all descendants, so they need not be direct children of the RelativeLayout.
     */
    @NonNull
    public final TextView expandableText;
    @NonNull
    public final FrameLayout flDisplay;
    /**
     * YcNineGridView comes from the app's wedgit package, and bind casts the imageLayout view to
     * it.
     */
    @NonNull
    public final YcNineGridView imageLayout;
    @NonNull
    public final ImageView imvPlay;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final LinearLayout llAllTime;
    @NonNull
    public final LinearLayout llMonthDay;
    @NonNull
    public final LinearLayout llOldYear;
    @NonNull
    public final LinearLayout llZanOperation;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final ImageView sdvCover;
    /**
     * Held with its own type so callers can use ExpandableTextview methods on the content view
     * without casting.
     */
    @NonNull
    public final ExpandableTextview tvContent;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDay1;
    @NonNull
    public final TextView tvLikeName;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvMonth1;
    @NonNull
    public final TextView tvOldYear;
    @NonNull
    public final TextView tvReadNum;
    @NonNull
    public final TextView tvToday;
    @NonNull
    public final TextView tvYear;

    /**
     * Arguments arrive in the same order in which bind resolves them, with the root first. The
     * constructor only stores references and checks nothing; it is private, so it runs only from
     * bind after all null checks have passed.
     */
    private ItemDongtaiBinding(@NonNull RelativeLayout rootView, @NonNull TextView expandCollapse, @NonNull TextView expandableText, @NonNull FrameLayout flDisplay, @NonNull YcNineGridView imageLayout, @NonNull ImageView imvPlay, @NonNull ImageView ivLike, @NonNull LinearLayout llAllTime, @NonNull LinearLayout llMonthDay, @NonNull LinearLayout llOldYear, @NonNull LinearLayout llZanOperation, @NonNull RelativeLayout rlVideo, @NonNull ImageView sdvCover, @NonNull ExpandableTextview tvContent, @NonNull TextView tvDay, @NonNull TextView tvDay1, @NonNull TextView tvLikeName, @NonNull TextView tvMonth, @NonNull TextView tvMonth1, @NonNull TextView tvOldYear, @NonNull TextView tvReadNum, @NonNull TextView tvToday, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.expandCollapse = expandCollapse;
        this.expandableText = expandableText;
        this.flDisplay = flDisplay;
        this.imageLayout = imageLayout;
        this.imvPlay = imvPlay;
        this.ivLike = ivLike;
        this.llAllTime = llAllTime;
        this.llMonthDay = llMonthDay;
        this.llOldYear = llOldYear;
        this.llZanOperation = llZanOperation;
        this.rlVideo = rlVideo;
        this.sdvCover = sdvCover;
        this.tvContent = tvContent;
        this.tvDay = tvDay;
        this.tvDay1 = tvDay1;
        this.tvLikeName = tvLikeName;
        this.tvMonth = tvMonth;
        this.tvMonth1 = tvMonth1;
        this.tvOldYear = tvOldYear;
        this.tvReadNum = tvReadNum;
        this.tvToday = tvToday;
        this.tvYear = tvYear;
    }

    /**
     * Returns the RelativeLayout root with its concrete type, so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDongtaiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes from the XML are dropped.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDongtaiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false; with attachToParent true the view is added to the parent below,
        // which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_dongtai, viewGroup, false);
        // addView places the item after the parent's existing children, using the layout params
        // produced during inflation.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDongtaiBinding bind(@NonNull View view) {
        // id is reassigned before each of the 22 lookups so the exception names the first missing
        // ID, in this fixed order.
        int id = R.id.expand_collapse;
        // First of the 22 lookups; each success leads into the next nested check, so the nesting
        // depth matches the position in the lookup order.
        TextView expandCollapse = (TextView) view.findViewById(R.id.expand_collapse);
        if (expandCollapse != null) {
            id = R.id.expandable_text;
            TextView expandableText = (TextView) view.findViewById(R.id.expandable_text);
            if (expandableText != null) {
                id = R.id.fl_display;
                FrameLayout flDisplay = (FrameLayout) view.findViewById(R.id.fl_display);
                if (flDisplay != null) {
                    id = R.id.imageLayout;
                    // imageLayout is the only camel-cased ID in this lookup chain, and it maps to
                    // the field of the same name.
                    YcNineGridView imageLayout = (YcNineGridView) view.findViewById(R.id.imageLayout);
                    if (imageLayout != null) {
                        id = R.id.imv_play;
                        ImageView imvPlay = (ImageView) view.findViewById(R.id.imv_play);
                        if (imvPlay != null) {
                            id = R.id.iv_like;
                            ImageView ivLike = (ImageView) view.findViewById(R.id.iv_like);
                            if (ivLike != null) {
                                id = R.id.ll_all_time;
                                // ll_all_time, ll_month_day and ll_old_year are three LinearLayout
                                // lookups in a row; if one is missing, the chain stops before any
                                // later view is looked up.
                                LinearLayout llAllTime = (LinearLayout) view.findViewById(R.id.ll_all_time);
                                if (llAllTime != null) {
                                    id = R.id.ll_month_day;
                                    LinearLayout llMonthDay = (LinearLayout) view.findViewById(R.id.ll_month_day);
                                    if (llMonthDay != null) {
                                        id = R.id.ll_old_year;
                                        LinearLayout llOldYear = (LinearLayout) view.findViewById(R.id.ll_old_year);
                                        if (llOldYear != null) {
                                            id = R.id.ll_zan_operation;
                                            LinearLayout llZanOperation = (LinearLayout) view.findViewById(R.id.ll_zan_operation);
                                            if (llZanOperation != null) {
                                                id = R.id.rl_video;
                                                RelativeLayout rlVideo = (RelativeLayout) view.findViewById(R.id.rl_video);
                                                if (rlVideo != null) {
                                                    id = R.id.sdv_cover;
                                                    // sdv_cover is cast to ImageView here, while
                                                    // ItemCompanyGroupChatBinding casts the same ID name
                                                    // to RImageView; each cast applies only to its own
                                                    // layout's widget.
                                                    ImageView sdvCover = (ImageView) view.findViewById(R.id.sdv_cover);
                                                    if (sdvCover != null) {
                                                        id = R.id.tv_content;
                                                        // The cast requires tv_content to be an
                                                        // ExpandableTextview in this layout; a plain
                                                        // TextView there throws ClassCastException instead
                                                        // of taking the NullPointerException path.
                                                        ExpandableTextview tvContent = (ExpandableTextview) view.findViewById(R.id.tv_content);
                                                        if (tvContent != null) {
                                                            id = R.id.tv_day;
                                                            TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
                                                            if (tvDay != null) {
                                                                // IDs with a numeric suffix, such as tv_day_1 and
                                                                // tv_month_1, map to the fields tvDay1 and tvMonth1
                                                                // without the underscore.
                                                                id = R.id.tv_day_1;
                                                                TextView tvDay1 = (TextView) view.findViewById(R.id.tv_day_1);
                                                                if (tvDay1 != null) {
                                                                    id = R.id.tv_like_name;
                                                                    TextView tvLikeName = (TextView) view.findViewById(R.id.tv_like_name);
                                                                    if (tvLikeName != null) {
                                                                        id = R.id.tv_month;
                                                                        TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
                                                                        if (tvMonth != null) {
                                                                            id = R.id.tv_month_1;
                                                                            TextView tvMonth1 = (TextView) view.findViewById(R.id.tv_month_1);
                                                                            if (tvMonth1 != null) {
                                                                                id = R.id.tv_old_year;
                                                                                TextView tvOldYear = (TextView) view.findViewById(R.id.tv_old_year);
                                                                                if (tvOldYear != null) {
                                                                                    id = R.id.tv_read_num;
                                                                                    TextView tvReadNum = (TextView) view.findViewById(R.id.tv_read_num);
                                                                                    if (tvReadNum != null) {
                                                                                        id = R.id.tv_today;
                                                                                        TextView tvToday = (TextView) view.findViewById(R.id.tv_today);
                                                                                        if (tvToday != null) {
                                                                                            id = R.id.tv_year;
                                                                                            // This is the last lookup; reaching it means all 21
                                                                                            // earlier views were present, and tv_year must also
                                                                                            // be found for the binding to be built.
                                                                                            TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
                                                                                            if (tvYear != null) {
                                                                                                // Reached only when all 22 lookups returned
                                                                                                // non-null; the root is cast to RelativeLayout,
                                                                                                // matching the return type of getRoot.
                                                                                                return new ItemDongtaiBinding((RelativeLayout) view, expandCollapse, expandableText, flDisplay, imageLayout, imvPlay, ivLike, llAllTime, llMonthDay, llOldYear, llZanOperation, rlVideo, sdvCover, tvContent, tvDay, tvDay1, tvLikeName, tvMonth, tvMonth1, tvOldYear, tvReadNum, tvToday, tvYear);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through tv_like_name is found and tv_month is missing, id was set
        // to R.id.tv_month just before its lookup. The message is then "Missing required view with
        // ID: " followed by that ID's full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
