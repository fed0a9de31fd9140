/*
 * Builds a row of title tabs from a ViewPager's adapter and keeps the row in step with the pager
 * through a page-change listener. setViewPager must be called first: it registers mPageListener
 * and builds one TextView per page. After that, scroll callbacks update mCurrentPosition and
 * mCurrentOffset, which onDraw reads to slide the indicator, and selection callbacks update
 * mSelectedPosition, which updateTabStyles reads to colour the titles. Every pager callback is
 * also passed on to an optional delegate listener, so callers get page events without replacing
 * the strip's own listener.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app204634.R;

/**
 * Tabs for a ViewPager: one title per page (the adapter's page titles), the selected one in the
 * text colour and the others in the unselected colour, and an indicator line under the selected
 * tab that follows the pager while it scrolls. A tap on a tab turns the pager to that page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds only the tab TextViews, in page order, so child index i is always the tab for page i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    /**
     * mCurrentPosition and mCurrentOffset follow the pager's live scroll (page on the left plus
     * the fraction toward the next page) and drive the indicator. mSelectedPosition changes only
     * when a page is selected and drives the text colours.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mSelectedPosition;
    private int mIndicatorColor;
    private int mTextColor;
    private int mUnselectTextColor = Color.parseColor("#666666");
    private final int mIndicatorHeight;
    private final int mTabPadding;

    /**
     * Registered on the pager in setViewPager. The strip updates its own state first and calls the
     * delegate afterwards, so a delegate that reads getSelectedPosition already sees the new page.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            // The indicator is painted in onDraw, so each scroll step needs a redraw to move it.
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The row fills the viewport and has no scrollbar. setWillNotDraw(false) is needed: a
     * ViewGroup skips onDraw by default, and without this the indicator would never be painted.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Both colours start from the skin's main colour. Layout attributes then override them,
        // and setIndicatorColor and setTextColor can override them again later.
        mIndicatorColor = ConfigHelper.getColorMainInt(context);
        mTextColor = mIndicatorColor;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
            mIndicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, mIndicatorColor);
            mTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsTextColor, mTextColor);
            a.recycle();
        }
    }

    /**
     * The pager must not be null. Any earlier pager's listener is removed first, so switching
     * pagers never leaves the old pager driving the strip. Tabs are rebuilt from the adapter only
     * here, so after the adapter's page count or titles change, call this method again.
     */
    public void setViewPager(ViewPager pager) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // The indicator position and the selected colour start at the pager's current page with no
        // offset, before any scroll callback arrives.
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentOffset = 0;
        notifyDataSetChanged();
    }

    /**
     * This sets the single delegate and replaces any earlier one; pass null to stop forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    /** Tab shown as selected (the pager's current page). */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    /**
     * The cast holds because notifyDataSetChanged adds only TextViews. An index outside the tab
     * count gives null.
     */
    public TextView getTabView(int position) {
        return (TextView) mTabsContainer.getChildAt(position);
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    public void setUnselectTextColor(int color) {
        mUnselectTextColor = color;
        updateTabStyles();
    }

    /**
     * With no pager or no adapter the count is 0 and the strip is left empty. Each tab gets an
     * equal weight of the row's width. A click moves the pager to the tab's own page, captured as
     * position.
     */
    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title shows as an empty tab, so every tab still keeps its place.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mSelectedPosition ? mTextColor : mUnselectTextColor);
        }
    }

    /**
     * Centres the tab (shifted by the scroll fraction) in the strip. Example: tab left 300, width
     * 100, offset 0.5, strip width 400: 300 + 50 - 150 = 200. A negative result is clamped to 0. A
     * position with no tab is ignored.
     */
    private void scrollToTab(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tab at mCurrentPosition (for example, before tabs exist) nothing is drawn.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        // Blends linearly toward the next tab while the pager is between pages. Example: at offset
        // 0.25, left = 0.25 × next.left + 0.75 × current.left.
        if (next != null && mCurrentOffset > 0f) {
            left = mCurrentOffset * next.getLeft() + (1f - mCurrentOffset) * left;
            right = mCurrentOffset * next.getRight() + (1f - mCurrentOffset) * right;
        }
        // A quarter of the width is cut from each side, so the indicator spans the middle half of
        // the tab and sits on the strip's bottom edge, mIndicatorHeight tall.
        float inset = (right - left) / 4f;
        mIndicatorPaint.setColor(mIndicatorColor);
        canvas.drawRect(left + inset, getHeight() - mIndicatorHeight, right - inset, getHeight(), mIndicatorPaint);
    }
}
