/*
 * Wraps a ViewPager whose adapter shows the item list as a near-endless run of pages once there
 * are two or more items, and maps each virtual position to a real index with modulo. One
 * self-reposting runnable turns the pages. startLoop, stopLoop, touch handling and the lifecycle
 * observer all cancel or reschedule that same runnable, and mLooping records whether it should run
 * at all. Page changes pass the real index to an attached indicator.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.callback.PageHelperListener;
import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages built from a layout and a list of items (filled by the page listener), that go
 * round endlessly and, once looping, turn every few seconds while not touched. The loop follows
 * the given lifecycle: it pauses with the screen and stops when the screen is destroyed.
 */
public class BannerViewPager extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<Object> mData = new ArrayList<>();
    private NormalIndicator mIndicator;
    private boolean mLooping;

    /**
     * Advances one page and always reposts itself, so with 0 or 1 items the chain keeps running
     * but does nothing. Only removeCallbacks ends it.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    private final LifecycleEventObserver mLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Pause only cancels the pending turn and keeps mLooping, so a resume after a loop
                // was started schedules it again.
                removeCallbacks(mTurn);
            } else if (event == Lifecycle.Event.ON_RESUME && mLooping) {
                schedule();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Stopping clears mLooping, and the observer detaches itself so it gets no further
                // events from the destroyed owner.
                stopLoop();
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && !mData.isEmpty()) {
                    mIndicator.setSelected(position % mData.size());
                }
            }
        });
    }

    public <T> BannerViewPager setPageData(Lifecycle lifecycle, final List<T> data, final int layoutId, final PageHelperListener<T> listener) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Removing first keeps a single registration when data is set again on the same lifecycle.
        lifecycle.removeObserver(mLifecycleObserver);
        lifecycle.addObserver(mLifecycleObserver);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Two or more items give Integer.MAX_VALUE virtual pages. With 0 or 1 items the
                // real count is used, so a single page cannot be swiped and an empty list shows
                // nothing.
                return mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int index = position % mData.size();
                // A new view is inflated for every position and destroyItem removes it again.
                // Nothing is reused, so the listener runs on each visit to a page.
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, (T) mData.get(index), index);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mData.size() > 1) {
            int middle = Integer.MAX_VALUE / 2;
            // Starts near the middle on a page whose index is 0. With 4 items, middle is
            // 1073741823 and 1073741823 % 4 = 3, so the pager opens at 1073741820, about a billion
            // pages from either end.
            mViewPager.setCurrentItem(middle - middle % mData.size(), false);
        }
        if (mIndicator != null) {
            mIndicator.setCount(mData.size());
            mIndicator.setSelected(0);
        }
        return this;
    }

    public <T> BannerViewPager setData(Lifecycle lifecycle, List<T> data, int layoutId, PageHelperListener<T> listener) {
        return setPageData(lifecycle, data, layoutId, listener);
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        mIndicator = indicator;
        indicator.setCount(mData.size());
        // Brings a newly attached indicator in line with the current real page, or with 0 when
        // there is no data.
        indicator.setSelected(mData.isEmpty() ? 0 : mViewPager.getCurrentItem() % mData.size());
        return this;
    }

    public void setPageMargin(int marginPixels) {
        mViewPager.setPageMargin(marginPixels);
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void startAnim() {
        startLoop();
    }

    public void startLoop() {
        mLooping = true;
        schedule();
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mTurn);
    }

    private void schedule() {
        // Removing first keeps at most one turn pending, and every call restarts the full 3000 ms
        // wait.
        removeCallbacks(mTurn);
        postDelayed(mTurn, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn. Lifting or cancelling restarts the full
            // interval, but only while looping, so the next automatic turn comes 3 s after
            // release.
            removeCallbacks(mTurn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mLooping) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
