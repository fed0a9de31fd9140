/*
 * Turns a ViewPager into a carousel by listening for the scroll to go idle and then moving
 * silently off the two copy pages at the ends. Type 0 leaves the pager's behaviour untouched. The
 * adapter must provide the copies; this class only moves between indexes.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A carousel pager. Its adapter holds the real pages between two copies: page 0 repeats the last
 * page and page count-1 repeats the first. With pager type 1 (cycling), settling on a copy jumps
 * without animation to the real page it repeats, so the pages go round; type 0 is a plain pager.
 */
public class CycleViewPager extends ViewPager {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CYCLE = 1;

    /**
     * Plain paging is the default until setPagerType(TYPE_CYCLE) is called.
     */
    private int pagerType = TYPE_NORMAL;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until the pager is idle, so a swipe onto a copy finishes its
                // animation before the position changes.
                if (state == SCROLL_STATE_IDLE && pagerType == TYPE_CYCLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
        // Switching to cycling while on page 0, which is a copy, moves to the first real page at
        // once without animation.
        if (pagerType == TYPE_CYCLE && getCurrentItem() == 0 && getAdapter() != null && getAdapter().getCount() > 2) {
            setCurrentItem(1, false);
        }
    }

    private void jumpFromCopy() {
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getCount();
        // With two pages or fewer there are no real pages between the copies, so nothing moves.
        if (count <= 2) {
            return;
        }
        int current = getCurrentItem();
        if (current == 0) {
            // Example with five pages: page 0 repeats real page 3, so it jumps to 3 (count - 2);
            // page 4 repeats real page 1, so it jumps to 1.
            setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            setCurrentItem(1, false);
        }
    }
}
