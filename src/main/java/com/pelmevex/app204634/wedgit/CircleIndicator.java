/*
 * Keeps one small dot view per pager page. The current page's dot is painted with the selected
 * drawable and the rest with the unselected one. attach moves its page-change listener from the
 * old pager to the new one and rebuilds the dots; after that, page changes only repaint them. In
 * cycle mode the dot count and index skip the two copy pages at the ends, mapping pager positions
 * back into 0 to count-1. The drawables come from XML attributes or default to white and
 * half-white ovals.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;

/**
 * A row of dots under a pager, one per page, the current page's dot drawn with the selected
 * drawable. setViewPager counts every page; setViewPager1 is for a {@link CycleViewPager}, whose
 * first and last pages are copies and get no dot.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private boolean mCycle;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;
    private final int mDotSize;
    private final int mDotMargin;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // The dot is 6dp square with 3dp on each side, converted to pixels, so each dot takes 12dp
        // of width.
        mDotSize = (int) (6 * density);
        mDotMargin = (int) (3 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
            mSelectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable);
            mUnselectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable_unselected);
            a.recycle();
        }
        if (mSelectedDrawable == null) {
            mSelectedDrawable = createDot(Color.WHITE);
        }
        if (mUnselectedDrawable == null) {
            mUnselectedDrawable = createDot(Color.parseColor("#80FFFFFF"));
        }
    }

    private static Drawable createDot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        return dot;
    }

    public void setViewPager(ViewPager viewPager) {
        attach(viewPager, false);
    }

    public void setViewPager1(ViewPager viewPager) {
        attach(viewPager, true);
    }

    public void setIndicatorBackgroundDrawable(Drawable drawable) {
        mSelectedDrawable = drawable;
        refreshDots();
    }

    public void setIndicatorUnselectedBackgroundDrawable(Drawable drawable) {
        mUnselectedDrawable = drawable;
        refreshDots();
    }

    private void attach(ViewPager viewPager, boolean cycle) {
        // Unhooks the listener from the previous pager so that pager stops driving these dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mCycle = cycle;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
        }
        refreshDots();
    }

    int getDotCount() {
        if (mViewPager == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (mCycle) {
            // Two pages are dropped only when there are more than two: 5 pages give 3 dots, while
            // 2 pages give 2 dots.
            count = count > 2 ? count - 2 : count;
        }
        return count;
    }

    int toDotIndex(int position) {
        int count = getDotCount();
        if (count == 0) {
            // With no dots, -1 matches no child index.
            return -1;
        }
        if (mCycle && mViewPager.getAdapter().getCount() > 2) {
            // Shifts by one and wraps around. With 5 pages and 3 dots, position 0 (the copy of the
            // last page) gives 2, 1 gives 0, 3 gives 2, and 4 (the copy of the first page) gives
            // 0. The added count before the second modulo keeps -1 in range.
            return ((position - 1) % count + count) % count;
        }
        return position;
    }

    private void refreshDots() {
        removeAllViews();
        int count = getDotCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.leftMargin = mDotMargin;
            params.rightMargin = mDotMargin;
            addView(dot, params);
        }
        // Paints the dots for the pager's current page right after the rebuild.
        selectDot(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        int selected = toDotIndex(position);
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i == selected ? mSelectedDrawable : mUnselectedDrawable;
            // Each dot gets its own mutated copy from the drawable's constant state, so the dots
            // do not share one instance. A drawable without a constant state is set as it is on
            // every dot.
            getChildAt(i).setBackground(drawable == null ? null : drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable().mutate());
        }
    }
}
