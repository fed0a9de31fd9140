/*
 * Runs a self-reposting Runnable that advances the pager. startAutoScroll, attaching and lifting a
 * finger all go through schedule, which keeps at most one tick pending; stopAutoScroll and
 * detaching cancel it. Each tick reads the autoScroll and touching flags. Detaching reports
 * getRealCurrentItem, which is mapped through an AutoPagerAdapter's toRealPosition when that
 * adapter is set.
 */
package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Carousel pager that moves to the next page every {@link #getInterval() interval} ms while it is on
 * screen and not being touched. When it stops (leaves the screen) it reports the real item it was on,
 * so a recycled list row can restart at the same item.
 */
public class AutoViewPager extends ViewPager {

    /**
     * Its only caller is onDetachedFromWindow, and the position it receives is already mapped to
     * the real item.
     */
    public interface OnScrollStateChangedListener {
        void onStop(int position);
    }

    public static final long DEFAULT_INTERVAL = 4000L;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;
    private boolean touching;
    private OnScrollStateChangedListener onRestartListener;
    /**
     * Moves only when there is more than one page, wrapping by modulo: with 5 pages, page 4 goes
     * to (4 + 1) % 5 = 0. It re-arms even when it skipped the move; schedule ends the loop once
     * autoScroll is off or the view is detached.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (autoScroll && !touching && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new interval is used from the next schedule call; a tick already posted keeps its old
     * delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setOnRestartListener(OnScrollStateChangedListener listener) {
        this.onRestartListener = listener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(tick);
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    private void schedule() {
        // Clearing first keeps a single pending tick, so repeated calls restart the countdown
        // instead of making pages move faster.
        removeCallbacks(tick);
        // onAttachedToWindow calls schedule again, so starting before attachment still takes
        // effect.
        if (autoScroll && isAttachedToWindow()) {
            postDelayed(tick, interval);
        }
    }

    /** Real item on screen (pages of an {@link AutoPagerAdapter} map back to items). */
    public int getRealCurrentItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) adapter).toRealPosition(getCurrentItem());
        }
        return getCurrentItem();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // The next page comes a full interval after the finger lifts.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        if (onRestartListener != null) {
            onRestartListener.onStop(getRealCurrentItem());
        }
        super.onDetachedFromWindow();
    }
}
