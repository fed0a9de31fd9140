/*
 * Adds an automatic page turn to the cycling pager by posting a runnable that posts itself again.
 * start() turns the timer on for good, a touch pauses it, and letting go restarts the full
 * interval. The window callbacks stop the timer when the view is detached and start it again when
 * it is attached.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The discover page's carousel: a {@link CycleViewPager} that, once started, turns to the next
 * page every few seconds while it is on screen and not being touched.
 */
public class CyclePaiViewPager extends CycleViewPager {

    /**
     * The delay between page turns, in milliseconds.
     */
    private static final long INTERVAL = 4000;

    /**
     * Only start() sets this and nothing clears it, so touches and reattaching restart the timer
     * only after start() has been called once.
     */
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With one page or none nothing turns, but the runnable still posts itself again
            // below, so the timer keeps running.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps past the last page: with five pages, page 4 goes to 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CyclePaiViewPager(Context context) {
        this(context, null);
    }

    public CyclePaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
        // Removing first makes sure only one chain of page turns is pending, however often start()
        // is called.
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pressing pauses the timer even before start(), so a press does not turn the page
            // under the finger.
            removeCallbacks(turnPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            removeCallbacks(turnPage);
            // Letting go waits a full interval before the next turn.
            postDelayed(turnPage, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the runnable before detaching keeps it from running while the view is off
        // screen.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
