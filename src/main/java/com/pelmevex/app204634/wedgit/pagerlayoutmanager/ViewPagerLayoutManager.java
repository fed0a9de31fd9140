/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager: a PagerSnapHelper snaps scrolling
 * to a single child, and a child attach-state listener plus the idle scroll state turn
 * RecyclerView events into OnViewPagerListener calls. The scroll methods record the last scroll
 * delta in drift, which page release reports later; currentPosition follows settled snaps and
 * scrollToPosition. Everything starts in onAttachedToWindow, and detaching removes the listener.
 */
package com.pelmevex.app204634.wedgit.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.wedgit.listener.OnViewPagerListener;

/**
 * Makes a RecyclerView page like a ViewPager (one full-screen item at a time, snapping), and reports
 * {@link OnViewPagerListener} events: the first layout, the page that settled, the page that left.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Last dy or dx passed to the layout; a zero or positive value is reported to onPageRelease as
     * true.
     */
    private int drift;
    private int currentPosition;
    /**
     * Makes onInitComplete fire at most once per manager, on the first attach that leaves exactly
     * one child laid out.
     */
    private boolean initNotified;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (listener != null && getChildCount() == 1 && !initNotified) {
                initNotified = true;
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener == null) {
                return;
            }
            // The detached view's adapter position is read before it is recycled, so the listener
            // learns which page left.
            listener.onPageRelease(drift >= 0, getPosition(view));
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    /** Adapter position of the page on screen (the last one that settled). */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // attachToRecyclerView throws when a fling listener is already set, so in that case the
        // existing one keeps handling flings.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only once scrolling stops is the snapped page taken as current; onPageSelected is sent
        // only while a single child is laid out, and its flag is true on the last item, e.g.
        // position 9 of 10 items.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snap = snapHelper.findSnapView(this);
            if (snap == null) {
                return;
            }
            currentPosition = getPosition(snap);
            if (listener != null && getChildCount() == 1) {
                listener.onPageSelected(currentPosition, currentPosition == getItemCount() - 1);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A jump sets the current page at once rather than waiting for a snap, and sends no
        // onPageSelected.
        currentPosition = position;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The sign of dy (or dx below) gives the direction of the latest scroll step for
        // onPageRelease.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
