/*
 * Extends LinearLayoutManager so that the strip snaps items to its centre and scales each child by
 * its distance from the middle. A LinearSnapHelper and a scroll listener are attached when the
 * RecyclerView attaches and removed when it detaches. The scroll callbacks ask the snap helper
 * which child is centred. scaleChildren runs after every layout and scroll step, so scales follow
 * the current positions. lastCentre carries state between onScrolled calls to detect when a new
 * item crosses the centre.
 */
package com.pelmevex.app204634.wedgit.camera.filter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout manager of the filter strip: items snap to the centre, the centred item is full size and its
 * neighbours shrink towards {@link #setMinScale(float) minScale} with their distance from the centre.
 * Listeners hear which adapter position settled in the centre and, while scrolling, which one is
 * crossing it and in what direction.
 */
public class PagerLinearLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged();

        void onPageSelected(int position);

        void onPageScrolled(int position, boolean isNext);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private float minScale = 1f;
    /**
     * Adapter position last reported by onPageScrolled. It starts as NO_POSITION, so the first
     * report is never marked as next.
     */
    private int lastCentre = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Listeners hear every state change (dragging, settling, idle). A selection is
            // reported only once scrolling is idle and a centred child exists.
            for (OnPageChangeListener l : listeners) {
                l.onPageScrollStateChanged();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View centre = snapHelper.findSnapView(PagerLinearLayoutManager.this);
                if (centre != null) {
                    int pos = getPosition(centre);
                    for (OnPageChangeListener l : listeners) {
                        l.onPageSelected(pos);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            View centre = snapHelper.findSnapView(PagerLinearLayoutManager.this);
            if (centre == null) {
                return;
            }
            int pos = getPosition(centre);
            if (pos != lastCentre) {
                // Direction compares the new centre with the previous one. For example, going from
                // 3 to 4 gives isNext true and going from 4 to 3 gives false. The first change
                // after start reports false.
                boolean isNext = lastCentre != RecyclerView.NO_POSITION && pos > lastCentre;
                lastCentre = pos;
                for (OnPageChangeListener l : listeners) {
                    l.onPageScrolled(pos, isNext);
                }
            }
        }
    };

    public PagerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public PagerLinearLayoutManager addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
        return this;
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // The snap helper is attached only when no fling listener is already set. Attaching over
        // another RecyclerView's fling listener would throw, and on re-attach the helper is
        // already that listener.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        // The listener is added here and removed in onDetachedFromWindow, so repeated attach
        // cycles never register it twice.
        view.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnScrollListener(scrollListener);
        recyclerView = null;
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Children are rescaled after each layout pass and after each scroll step below, so scales
        // never lag behind positions.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /** Scale for a child whose centre is {@code distance} from the middle, {@code half} being half the extent. */
    static float scaleFor(float distance, float half, float minScale) {
        // A zero-size view has no middle to measure from, so every child stays at full size.
        if (half <= 0) {
            return 1f;
        }
        // Scale falls linearly from 1 at the centre to minScale at half the extent or beyond. For
        // example, with half 540, distance 270 and minScale 0.8, f is 0.5 and the scale is 1 -
        // 0.2*0.5 = 0.9.
        float f = Math.min(1f, Math.abs(distance) / half);
        return 1f - (1f - minScale) * f;
    }

    private void scaleChildren() {
        // The default minScale of 1 skips the loop entirely, leaving children at whatever scale
        // they have.
        if (minScale >= 1f) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float mid = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // Uses decorated bounds, so item decorations count toward a child's centre.
            float centre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float s = scaleFor(centre - mid, mid, minScale);
            child.setScaleX(s);
            child.setScaleY(s);
        }
    }
}
