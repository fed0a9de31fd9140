/*
 * A horizontal strip of equal-weight tabs, each inflated from a bound layout with a title and an
 * icon, with an indicator drawn under the current tab in onDraw. setTabData keeps the tab entities
 * for their icons and then goes through setTitles, which rebuilds every tab view. setViewPager
 * takes titles from the adapter and keeps the current tab in step with swipes, while setCurrentTab
 * moves the pager. updateTabs recolours the titles, swaps the icons and invalidates so the
 * indicator is redrawn.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.TabEntity;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app204634.databinding.LayoutTabBottomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Equal-width tabs (a title, and an icon when the tab has one) with an indicator under the
 * current one. Tabs come from tab data, from a list of titles, or from a ViewPager's page titles;
 * with a pager the two follow each other. A tap selects a tab, or reselects the current one.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LayoutTabBottomBinding> mTabs = new ArrayList<>();
    private final List<TabEntity> mTabData = new ArrayList<>();
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mIndicatorColor;
    private int mTextSelectColor;
    private int mTextUnselectColor = Color.parseColor("#666666");
    private boolean mIsFirstDraw;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; turning that off lets the indicator be drawn.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The skin's main colour is used for the indicator and as the default selected title
        // colour.
        mIndicatorColor = ConfigHelper.getColorMainInt(context);
        mTextSelectColor = mIndicatorColor;
    }

    public void setTabData(List<? extends TabEntity> tabData) {
        mTabData.clear();
        // Entities are stored before the rebuild so that updateTabs can read their icons by
        // position.
        mTabData.addAll(tabData);
        List<String> titles = new ArrayList<>();
        for (TabEntity entity : tabData) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }

    public void setTitles(List<String> titles) {
        mTabsContainer.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LayoutTabBottomBinding tab = LayoutTabBottomBinding.inflate(LayoutInflater.from(getContext()), mTabsContainer, false);
            tab.tvTabTitle.setText(titles.get(i));
            // Icons start hidden; updateTabs shows them only for tabs backed by an entity with a
            // non-zero icon.
            tab.ivTabIcon.setVisibility(GONE);
            tab.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current tab only reports a reselect. Any other tab becomes
                    // current first, which also moves a linked pager, and then the select is
                    // reported.
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            // Zero width with weight 1 gives every tab the same share of the width.
            mTabsContainer.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabs.add(tab);
        }
        // A current index beyond the new tab count falls back to the first tab.
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        // A pager without an adapter gives no tabs, and null page titles become empty strings.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        setTitles(titles);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The field is set directly instead of through setCurrentTab, which would set the
                // pager item again. The select listener is not told about swipes.
                mCurrentTab = position;
                updateTabs();
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // The pager is moved only when it shows another page, so the page listener's update does
        // not loop back here.
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    public void setIsFirstDraw(boolean isFirstDraw) {
        mIsFirstDraw = isFirstDraw;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            LayoutTabBottomBinding tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.tvTabTitle.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            // Tabs with no matching entity, such as those built from plain titles, keep their icon
            // hidden.
            if (i < mTabData.size()) {
                int icon = selected ? mTabData.get(i).getTabSelectedIcon() : mTabData.get(i).getTabUnselectedIcon();
                tab.ivTabIcon.setVisibility(icon != 0 ? VISIBLE : GONE);
                if (icon != 0) {
                    tab.ivTabIcon.setImageResource(icon);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an out-of-range index, so with no tabs no indicator is
        // drawn.
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        mIsFirstDraw = false;
        // A bar 2dp tall sits at the bottom edge, inset a quarter of the tab width on each side so
        // it covers the middle half. For a 200px tab at left 400, the bar runs from 450 to 550.
        float height = 2 * getResources().getDisplayMetrics().density;
        float inset = current.getWidth() / 4f;
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRect(current.getLeft() + inset, getHeight() - height, current.getRight() - inset, getHeight(), mIndicatorPaint);
    }
}
