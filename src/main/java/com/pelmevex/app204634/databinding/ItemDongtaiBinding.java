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
 * Binds item_dongtai, a RelativeLayout row with 22 required children covering date labels, text,
 * images, video and like controls.
 */
public final class ItemDongtaiBinding implements ViewBinding {
    @NonNull
    public final TextView expandCollapse;
    @NonNull
    public final TextView expandableText;
    @NonNull
    public final FrameLayout flDisplay;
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
     * Parameter order must match the argument order in bind; the many same-typed TextViews would
     * compile even if swapped, silently binding the wrong views.
     */
    private ItemDongtaiBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull FrameLayout frameLayout, @NonNull YcNineGridView ycNineGridView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView3, @NonNull ExpandableTextview expandableTextview, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11) {
        this.rootView = relativeLayout;
        this.expandCollapse = textView;
        this.expandableText = textView2;
        this.flDisplay = frameLayout;
        this.imageLayout = ycNineGridView;
        this.imvPlay = imageView;
        this.ivLike = imageView2;
        this.llAllTime = linearLayout;
        this.llMonthDay = linearLayout2;
        this.llOldYear = linearLayout3;
        this.llZanOperation = linearLayout4;
        this.rlVideo = relativeLayout2;
        this.sdvCover = imageView3;
        this.tvContent = expandableTextview;
        this.tvDay = textView3;
        this.tvDay1 = textView4;
        this.tvLikeName = textView5;
        this.tvMonth = textView6;
        this.tvMonth1 = textView7;
        this.tvOldYear = textView8;
        this.tvReadNum = textView9;
        this.tvToday = textView10;
        this.tvYear = textView11;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDongtaiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDongtaiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; with z true the view is added to the parent below, which must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_dongtai, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDongtaiBinding bind(@NonNull View view) {
        // i is reassigned before each of the 22 lookups so the exception names the first missing
        // ID, in this fixed order.
        int i = R.id.expand_collapse;
        TextView textView = (TextView) view.findViewById(R.id.expand_collapse);
        if (textView != null) {
            i = R.id.expandable_text;
            TextView textView2 = (TextView) view.findViewById(R.id.expandable_text);
            if (textView2 != null) {
                i = R.id.fl_display;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_display);
                if (frameLayout != null) {
                    // The image grid must be a YcNineGridView; any other declared type throws
                    // ClassCastException at this cast.
                    i = R.id.imageLayout;
                    YcNineGridView ycNineGridView = (YcNineGridView) view.findViewById(R.id.imageLayout);
                    if (ycNineGridView != null) {
                        i = R.id.imv_play;
                        ImageView imageView = (ImageView) view.findViewById(R.id.imv_play);
                        if (imageView != null) {
                            i = R.id.iv_like;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_like);
                            if (imageView2 != null) {
                                i = R.id.ll_all_time;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_all_time);
                                if (linearLayout != null) {
                                    i = R.id.ll_month_day;
                                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_month_day);
                                    if (linearLayout2 != null) {
                                        i = R.id.ll_old_year;
                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_old_year);
                                        if (linearLayout3 != null) {
                                            i = R.id.ll_zan_operation;
                                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.ll_zan_operation);
                                            if (linearLayout4 != null) {
                                                i = R.id.rl_video;
                                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video);
                                                if (relativeLayout != null) {
                                                    i = R.id.sdv_cover;
                                                    // sdv_cover is cast to ImageView here, while another
                                                    // binding casts the same ID to RImageView; each cast
                                                    // only has to match its own layout.
                                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.sdv_cover);
                                                    if (imageView3 != null) {
                                                        i = R.id.tv_content;
                                                        // tv_content must be an ExpandableTextview, separate
                                                        // from the expand_collapse and expandable_text views
                                                        // found above.
                                                        ExpandableTextview expandableTextview = (ExpandableTextview) view.findViewById(R.id.tv_content);
                                                        if (expandableTextview != null) {
                                                            i = R.id.tv_day;
                                                            TextView textView3 = (TextView) view.findViewById(R.id.tv_day);
                                                            if (textView3 != null) {
                                                                // tv_day_1 and tv_month_1 are looked up separately
                                                                // from tv_day and tv_month, so all four labels must
                                                                // exist in the layout.
                                                                i = R.id.tv_day_1;
                                                                TextView textView4 = (TextView) view.findViewById(R.id.tv_day_1);
                                                                if (textView4 != null) {
                                                                    i = R.id.tv_like_name;
                                                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_like_name);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tv_month;
                                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_month);
                                                                        if (textView6 != null) {
                                                                            i = R.id.tv_month_1;
                                                                            TextView textView7 = (TextView) view.findViewById(R.id.tv_month_1);
                                                                            if (textView7 != null) {
                                                                                i = R.id.tv_old_year;
                                                                                TextView textView8 = (TextView) view.findViewById(R.id.tv_old_year);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.tv_read_num;
                                                                                    TextView textView9 = (TextView) view.findViewById(R.id.tv_read_num);
                                                                                    if (textView9 != null) {
                                                                                        i = R.id.tv_today;
                                                                                        TextView textView10 = (TextView) view.findViewById(R.id.tv_today);
                                                                                        if (textView10 != null) {
                                                                                            i = R.id.tv_year;
                                                                                            TextView textView11 = (TextView) view.findViewById(R.id.tv_year);
                                                                                            if (textView11 != null) {
                                                                                                // Built only when all 22 lookups succeed; the
                                                                                                // argument order here must line up with the
                                                                                                // constructor parameters one for one.
                                                                                                return new ItemDongtaiBinding((RelativeLayout) view, textView, textView2, frameLayout, ycNineGridView, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, relativeLayout, imageView3, expandableTextview, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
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
        // Reached after the first failed lookup; the remaining children are not checked, so fixing
        // one missing ID can reveal another.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
