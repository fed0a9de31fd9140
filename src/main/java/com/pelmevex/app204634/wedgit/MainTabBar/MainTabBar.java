/*
 * Configures a page's top bar from a skin Module, and lets the page add extra views or listeners.
 * setConfig stores the module and refresh applies it in this order: background, left side, centre,
 * then the right entrances. The right entrances are handed to MainTabBarRightView. Touches pass
 * through a GestureDetector that reports double taps on the whole bar, and an optional flag makes
 * the bar take touches away from its children.
 */
package com.pelmevex.app204634.wedgit.MainTabBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.databinding.LayoutMaintabBarBinding;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The top bar of a main-tab page, laid out from the skin configuration's module: the background
 * from bar_color (one colour, or a left-to-right gradient), the left side by left_option (1 the
 * user's avatar, 3 the left entrance's icon, 100 a back arrow, otherwise nothing), the centre by
 * center_option (3 a search box, otherwise the title in title_color) or a view the page adds, and
 * the right side from the flat entrances.
 */
public class MainTabBar extends FrameLayout {

    /**
     * Values of left_option and center_option that the bar recognises. Any other value hides the
     * left views, or shows the plain title in the centre.
     */
    private static final int LEFT_AVATAR = 1;
    private static final int LEFT_ENTRANCE = 3;
    private static final int LEFT_BACK = 100;
    private static final int CENTER_SEARCH = 3;

    private final LayoutMaintabBarBinding binding;
    private final GestureDetector mDetector;
    private Module mModule;
    /**
     * When true, onInterceptTouchEvent claims every touch, so no child receives taps.
     */
    private boolean mIsInterceptEvent;
    private OnDoubleClickListener mOnDoubleClickListener;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMaintabBarBinding.inflate(LayoutInflater.from(context), this, true);
        // Fed every event from dispatchTouchEvent. Only double taps are handled here, and only
        // mOnDoubleClickListener is notified.
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
        binding.rlFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view can only finish the page when the bar's context is an Activity;
                // otherwise the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setConfig(Module module) {
        mModule = module;
        refresh();
    }

    /**
     * Does nothing until setConfig has supplied a module. Calling it again re-applies the same
     * module, so it also resets the visibility of views that callers changed.
     */
    public void refresh() {
        if (mModule == null) {
            return;
        }
        applyBackground(mModule.getBar_color());
        applyLeft(mModule.getLeft());
        applyCenter(mModule.getCenter());
        binding.rightView.setEntrances(mModule.getRight() == null ? null : mModule.getRight().getFlat_entrances());
    }

    /**
     * Keeps only the non-empty strings. An empty result falls back to the skin's main colour, one
     * colour gives a flat fill, and two or more colours give a left-to-right gradient.
     */
    private void applyBackground(String[] barColor) {
        List<Integer> colors = new ArrayList<>();
        if (barColor != null) {
            for (String color : barColor) {
                if (!TextUtils.isEmpty(color)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    colors.add(Color.parseColor(color));
                }
            }
        }
        if (colors.isEmpty()) {
            setBackgroundColor(ConfigHelper.getColorMainInt(getContext()));
        } else if (colors.size() == 1) {
            setBackgroundColor(colors.get(0));
        } else {
            int[] gradient = new int[colors.size()];
            for (int i = 0; i < gradient.length; i++) {
                gradient[i] = colors.get(i);
            }
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient));
        }
    }

    private void applyLeft(Left left) {
        // A missing Left counts as option 0, which matches none of the constants. So option is
        // non-zero only when left is not null, and the later left calls never run without a Left.
        int option = left == null ? 0 : left.getLeft_option();
        binding.rlFinish.setVisibility(option == LEFT_BACK ? VISIBLE : GONE);
        binding.sdvAvatar.setVisibility(option == LEFT_AVATAR ? VISIBLE : GONE);
        binding.imvLeft.setVisibility(option == LEFT_ENTRANCE ? VISIBLE : GONE);
        // The message view is hidden for every option.
        binding.llayoutMsg.setVisibility(GONE);
        if (option == LEFT_BACK && !TextUtils.isEmpty(left.getBack_color())) {
            binding.imvFinish.setColorFilter(Color.parseColor(left.getBack_color()), PorterDuff.Mode.SRC_IN);
        } else {
            binding.imvFinish.clearColorFilter();
        }
        // This must come after the visibility calls above, because refreshUserInfo returns early
        // unless the avatar is already VISIBLE.
        if (option == LEFT_AVATAR) {
            refreshUserInfo();
        } else if (option == LEFT_ENTRANCE && left.getLeft_entrance() != null) {
            // The link is copied into a final local so the click listener keeps the value it had
            // at configuration time.
            final String direct = left.getLeft_entrance().getDirect();
            Drawable icon = ResourcesHelper.getMipmapDrawableByEntryName(getContext(), left.getLeft_entrance().getIcon());
            binding.imvLeft.setImageDrawable(icon);
            binding.imvLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(direct)) {
                        JumpUtils.routeUrlWithLogin(getContext(), direct, false);
                    }
                }
            });
        }
    }

    private void applyCenter(Center center) {
        // A missing Center is not treated as search, so the title text view stays visible even
        // though it gets no text.
        boolean search = center != null && center.getCenter_option() == CENTER_SEARCH;
        binding.tvSearch.setVisibility(search ? VISIBLE : GONE);
        binding.imvCenterLogo.setVisibility(GONE);
        // The logo image is always hidden here; the centre shows either the search box or the
        // title text.
        binding.tvCenterLogo.setVisibility(search ? GONE : VISIBLE);
        if (center == null) {
            return;
        }
        if (search) {
            binding.tvSearch.setHint(center.getTitle());
        } else {
            binding.tvCenterLogo.setText(center.getTitle());
            if (!TextUtils.isEmpty(center.getTitle_color())) {
                binding.tvCenterLogo.setTextColor(Color.parseColor(center.getTitle_color()));
            }
        }
    }

    /**
     * Shows the logged-in user's avatar on the left (the app's placeholder when logged out).
     */
    public void refreshUserInfo() {
        // Loads nothing while the avatar is hidden, so calling it on a bar configured without an
        // avatar is a no-op.
        if (binding.sdvAvatar.getVisibility() != VISIBLE) {
            return;
        }
        // A null URL is passed when logged out, and the image loader decides what a null URL
        // shows.
        String avatar = UserDataUtils.getInstance().isLogin() ? UserDataUtils.getInstance().getFaceurl() : null;
        QfImage.loadImage(binding.sdvAvatar, avatar, ImageOptions.Companion.builder().circleCrop().build());
    }

    public void setTitle(String title) {
        binding.tvCenterLogo.setText(title);
    }

    public TextView getTvTitle() {
        return binding.tvCenterLogo;
    }

    public View getBackView() {
        return binding.rlFinish;
    }

    public FrameLayout getCenterView() {
        return binding.flCenter;
    }

    public MainTabBarRightView getRightView() {
        return binding.rightView;
    }

    /**
     * A view that already has a parent cannot be added again, so it is first detached, but only
     * when that parent is a FrameLayout.
     */
    public void addCenterView(View view, LayoutParams params) {
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        binding.flCenter.addView(view, params);
    }

    public void removeCenterViewByTag(Object tag) {
        // findViewWithTag returns only the first match, so only one tagged view is removed per
        // call.
        View view = binding.flCenter.findViewWithTag(tag);
        if (view != null) {
            binding.flCenter.removeView(view);
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }

    /**
     * Double-tap listeners on the title text and logo image, separate from the whole-bar listener
     * set above.
     */
    public void setOnCenterDoubleClickListener(OnDoubleClickListener listener) {
        binding.tvCenterLogo.setOnDoubleClickListener(listener);
        binding.imvCenterLogo.setOnDoubleClickListener(listener);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        binding.rightView.setOnShareClickListener(listener);
    }

    public void setIsInterceptEvent(boolean isInterceptEvent) {
        mIsInterceptEvent = isInterceptEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsInterceptEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children do, so double taps register even over
        // clickable children.
        mDetector.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        // Reporting the event as handled whenever a double-click listener is set keeps the rest of
        // the gesture coming to this bar, which the detector needs to see the second tap.
        return handled || mOnDoubleClickListener != null;
    }
}
