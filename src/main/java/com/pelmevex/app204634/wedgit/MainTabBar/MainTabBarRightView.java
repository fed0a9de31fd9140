/*
 * Builds one tappable icon per skin entrance in a horizontal, end-aligned row. setEntrances
 * rebuilds the row and keeps mEntrances in step with the child views. The lookup methods depend on
 * that, mapping a link substring to the child at the same index so callers can show or hide
 * particular icons. A tap hands a share link to the share listener and routes any other link
 * through JumpUtils.
 */
package com.pelmevex.app204634.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.pelmevex.app204634.util.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The right side of the main tab bar: one icon per configured entrance (the icon is a skin
 * picture named by the entrance, tinted with its colour); a tap opens the entrance's link, or for
 * a share entrance tells the share listener.
 */
public class MainTabBarRightView extends LinearLayout {

    /**
     * Parallel to the child views: entry i is the entrance behind child i. getEntranceView depends
     * on this.
     */
    private final List<Entrance> mEntrances = new ArrayList<>();
    private OnShareClickListener mOnShareClickListener;

    public MainTabBarRightView(Context context) {
        this(context, null);
    }

    public MainTabBarRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBarRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    void setOnShareClickListener(OnShareClickListener listener) {
        mOnShareClickListener = listener;
    }

    void setEntrances(List<Entrance> entrances) {
        // Clears both the views and the list together so the index pairing survives a rebuild; a
        // null list leaves the row empty.
        removeAllViews();
        mEntrances.clear();
        if (entrances == null) {
            return;
        }
        // Icons are 24dp square with a 12dp left margin. At a density of 2.0 that is 48px with a
        // 24px margin.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int margin = size / 2;
        for (final Entrance entrance : entrances) {
            ImageView icon = new ImageView(getContext());
            Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(getContext(), entrance.getIcon());
            if (drawable != null && !TextUtils.isEmpty(entrance.getTintColor())) {
                // mutate gives this icon its own drawable state, so the tint does not affect other
                // users of the same skin drawable.
                drawable = drawable.mutate();
                drawable.setColorFilter(Color.parseColor(entrance.getTintColor()), PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(drawable);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String direct = entrance.getDirect();
                    // Any link containing "share" goes to the share listener. If no listener is
                    // set, the link falls through and is routed like any other.
                    if (direct != null && direct.contains("share") && mOnShareClickListener != null) {
                        mOnShareClickListener.onShareClick();
                    } else if (!TextUtils.isEmpty(direct)) {
                        JumpUtils.routeUrlWithLogin(getContext(), direct, false);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            addView(icon, params);
            mEntrances.add(entrance);
        }
    }

    /**
     * The icon of the entrance whose link contains the key (for example "editfriendinfo"), or
     * null when no entrance has it.
     */
    public View getEntranceView(String key) {
        // Returns the first entrance whose link contains the key. Keys are plain substrings, so a
        // short key can match several entrances.
        for (int i = 0; i < mEntrances.size(); i++) {
            String direct = mEntrances.get(i).getDirect();
            if (direct != null && direct.contains(key)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Shows the icon of the entrance whose link contains the key (for example "scan").
     */
    public void showEntrance(String key) {
        View view = getEntranceView(key);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    public void hideEntrance(String key) {
        View view = getEntranceView(key);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }
}
