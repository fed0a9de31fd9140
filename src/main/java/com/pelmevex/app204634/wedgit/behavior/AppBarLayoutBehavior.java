/*
 * Changes an app bar's coordinator behavior in two ways: it caps how far the bar can be offset,
 * and it stops leftover fling motion so momentum does not fight a new touch. Before each layout,
 * onLayoutChild recomputes offsetLimit from the measured heights of nearby views, and
 * setTopAndBottomOffset clamps to it. A touch-down or the start of a nested scroll halts the
 * parent's fling by reaching its private runnable and scroller through reflection. Two flags link
 * the scroll callbacks: a non-touch pre-scroll sets nonTouchScrolling, the next intercepted touch
 * copies it into blockNestedScroll, and onStopNestedScroll clears both.
 */
package com.pelmevex.app204634.wedgit.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.channel.ChannelPagerAdapter;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public static final String TAG = "AppbarLayoutBehavior";
    public boolean blockNestedScroll;
    public boolean nonTouchScrolling;
    /**
     * Equals the non-touch scroll type of ViewCompat, the type a fling uses.
     */
    public static final int NON_TOUCH_TYPE = 1;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Held as a positive distance; setTopAndBottomOffset uses its negative as the furthest allowed
     * offset.
     */
    public int offsetLimit = 0;

    /**
     * Needs vp_channel, tabLayout and ll_content to be present with these types, because their
     * measured heights are read without null checks.
     */
    public final void updateOffsetLimit(CoordinatorLayout parent, AppBarLayout abl){
        NoHScrollFixedViewPager contentViewPager = (NoHScrollFixedViewPager) parent.findViewById(R.id.vp_channel);
        QFSlidingTabLayout alchannel = (QFSlidingTabLayout)parent.findViewById(R.id.tabLayout);
        LinearLayout lldetail = (LinearLayout) abl.findViewById(R.id.ll_content);

        int parentHeight = parent.getMeasuredHeight() ;
        int abltotalscroll = abl.getTotalScrollRange();
        int lldetailH = lldetail.getMeasuredHeight() ;
        int alchannelH = alchannel.getMeasuredHeight();
        int topoffset = 0;

        ChannelPagerAdapter pagerAdapter = (ChannelPagerAdapter)contentViewPager.getAdapter();
        if(pagerAdapter != null) {
            topoffset = pagerAdapter.getTopOffset();
        }

        // Example: with the pager gone, a scroll range of 600 and a parent height of 1800 give
        // -1200, which is then raised to 0; with the pager shown, 600+900+120+300-1800 gives 120.
        if(contentViewPager.getVisibility() == View.GONE){
            offsetLimit = abltotalscroll -parentHeight  ;
        }else{
            offsetLimit =  abltotalscroll +lldetailH+ alchannelH + topoffset - parentHeight  ;
        }
        if(offsetLimit < 0){
            offsetLimit = 0;
        }
    }

    // 通过反射取父类的惯性滚动任务，兼容新旧两种字段名
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        // Starts from AppBarLayout.Behavior: it first looks for the m-prefixed name one class up
        // from there, then for the plain name two classes up.
        final Class<?> superClazz = this.getClass().getSuperclass();
        try {
            if(superClazz != null && superClazz.getSuperclass() != null) {
                return superClazz.getSuperclass().getDeclaredField("mFlingRunnable");
            }
        } catch (NoSuchFieldException e) {
            if(superClazz != null && superClazz.getSuperclass() != null &&superClazz.getSuperclass().getSuperclass() != null ) {
                return superClazz.getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
            }
        }
        return null;
    }

    // 通过反射取父类的滚动器，兼容新旧两种字段名
    public final Field getScrollerField() throws NoSuchFieldException {
        // Walks the same class chain and applies the same name fallback as getFlingRunnableField.
        final Class<?> superClazz = this.getClass().getSuperclass();
        try {
            if(superClazz != null && superClazz.getSuperclass() != null) {
                return superClazz.getSuperclass().getDeclaredField("mScroller");
            }
        } catch (NoSuchFieldException e) {
            if(superClazz != null && superClazz.getSuperclass() != null &&superClazz.getSuperclass().getSuperclass() != null ) {
                return superClazz.getSuperclass().getSuperclass().getDeclaredField("scroller");
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //按下时若仍在非触摸滚动中，则屏蔽本次嵌套滚动
        blockNestedScroll = nonTouchScrolling;
        // blockNestedScroll has already copied nonTouchScrolling above, so a touch that lands
        // during a fling keeps nested scrolling off until onStopNestedScroll; on touch-down the
        // fling is also halted before the superclass sees the event.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // While blocked, the scroll that was passed on is not applied to the bar at all.
        if (!blockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Halts any running fling first, so a new nested scroll does not mix with the momentum of
        // the last one.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        //记录非触摸（惯性）滚动
        if (type == NON_TOUCH_TYPE) {
            nonTouchScrolling = true;
        }
        // While blocked, consumed is left as it is, so the scrolling child keeps the whole dy.
        if (!blockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Cleared after the superclass has finished, so the next gesture starts unblocked.
        nonTouchScrolling = false;
        blockNestedScroll = false;
    }

    public final void stopFling(AppBarLayout child) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field scrollerField = getScrollerField();
            // The fields are private to the superclass, so they must be made accessible before
            // they can be read or written.
            if(flingRunnableField != null){
                flingRunnableField.setAccessible(true);
            }
            if(scrollerField != null){
                scrollerField.setAccessible(true);
            }
            Runnable flingRunnable = null;
            if(flingRunnableField != null){
                flingRunnable = (Runnable) flingRunnableField.get(this);
            }
            OverScroller scroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                // Removing the posted runnable stops further fling frames, and nulling the field
                // clears the reference the superclass held.
                child.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            // abortAnimation stops the scroller at its current position.
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Example: with a limit of 120, an offset of -150 becomes -120; with a limit of 0 every
        // offset becomes 0, which pins the bar.
        if(offsetLimit <= Math.abs(offset)){
            offset = -offsetLimit;
        }
        return super.setTopAndBottomOffset(offset);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // Recomputed before the superclass lays the bar out, using the sizes from the measure pass
        // just finished.
        updateOffsetLimit(parent,abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

}
