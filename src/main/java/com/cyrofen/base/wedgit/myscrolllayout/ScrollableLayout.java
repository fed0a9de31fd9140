/*
 * Touches are intercepted only when the layout itself can move. Drags change the layout's own
 * scrollY, and flings run through an OverScroller that computeScroll drains frame by frame. Every
 * position change ends in the overridden scrollTo, which clamps to 0..mMaxY and reports to the
 * listener, so drags, flings and outside calls share one bound. ScrollableHelper supplies the
 * current page, and that page decides when unfolding is allowed.
 */
package com.cyrofen.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A header (the first child) above paged content: scrolling up first folds the header away (down
 * to the toolbar height), then the current page scrolls; scrolling down unfolds the header once
 * the page is back at its top. The listener hears the layout's scroll position and its maximum.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private OnScrollListener mOnScrollListener;
    private int mMaxY;
    private int mToolbarHeight;
    /**
     * When false, both touch methods return false, so children get every event and the header
     * stays where it is.
     */
    private boolean mCanScroll = true;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        mToolbarHeight = toolbarHeight;
        // mMaxY and the content height both subtract the toolbar height, so they are only
        // refreshed by a new measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) {
            return;
        }
        View header = getChildAt(0);
        // Example: header 600, toolbar 100 and parent height 2000 give mMaxY 500 and content 1900.
        // The layout is 2500 tall, so at scrollY 500 the 2000-pixel window shows 100 pixels of
        // header above the full content.
        mMaxY = Math.max(0, header.getMeasuredHeight() - mToolbarHeight);
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec) - mToolbarHeight;
        View content = getChildAt(getChildCount() - 1);
        // The last child is measured again at its already measured width and at exactly the height
        // left under the toolbar. With fewer than two children, mMaxY keeps its previous value,
        // which is 0 before any such pass.
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), header.getMeasuredHeight() + contentHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // A new touch stops a running fling, so the finger takes over from it.
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                if (Math.abs(dy) > mTouchSlop) {
                    // dy is positive when the finger moves up. Folding needs header left to hide.
                    // Unfolding needs a finger moving down, a partly hidden header and a page at
                    // its top. In every other case the child keeps the gesture.
                    boolean foldHeader = dy > 0 && getScrollY() < mMaxY;
                    boolean unfoldHeader = dy < 0 && getScrollY() > 0 && mHelper.isTop();
                    mDragging = foldHeader || unfoldHeader;
                    // Deltas in onTouchEvent start from the point where the slop was crossed, so
                    // the slop distance itself does not jump the header.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanScroll) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving up 30 px gives +30 and folds the header; scrollBy ends in the
                // overridden scrollTo, which clamps the result.
                scrollBy(0, (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // Velocity is in pixels per second, capped at the system maximum. It is negated
                // because an upward finger has negative velocity but must increase scrollY.
                float velocity = -mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinimumVelocity) {
                    // The fling is bounded to 0..mMaxY, so it can only fold or unfold the header
                    // and never scrolls the page.
                    mScroller.fling(0, getScrollY(), 0, (int) velocity, 0, 0, 0, mMaxY);
                    postInvalidateOnAnimation();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming here once this view has it.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's next position and asks for another frame until
            // computeScrollOffset reports the fling finished.
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: with mMaxY 500, a request for 620 lands at 500 and one for -40 lands at 0.
        int clamped = Math.max(0, Math.min(mMaxY, y));
        super.scrollTo(x, clamped);
        if (mOnScrollListener != null) {
            // The listener is called on every call, even when the clamped value did not change.
            mOnScrollListener.onScroll(clamped, mMaxY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
