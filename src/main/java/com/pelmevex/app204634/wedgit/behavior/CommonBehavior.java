/*
 * Base coordinator behavior that hides or shows its view as a sibling scrolls vertically, and
 * hands the animation itself to a ScrollAnimationHelper. This class does not create the helper:
 * controller stays null and helperPending stays true until a subclass makes one, as TopBehavior
 * does when a nested scroll starts. Settings go in through chained setters and are passed to the
 * helper on every pre-scroll. onNestedScroll adds up the consumed distance and flips hidden when
 * one step or the running total passes its threshold. show and hide can be called directly and do
 * nothing before the helper exists.
 */
package com.pelmevex.app204634.wedgit.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.cyrofen.base.util.ScrollAnimationHelper;

public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    public static final String TAG = TopBehavior.class.getSimpleName();

    /**
     * Null until a subclass assigns it.
     */
    public ScrollAnimationHelper controller;
    //滚动检测阈值
    public int scrollThreshold = 5;
    //总的滚动距离阈值
    public int distanceThreshold = 40;
    //是否隐藏了
    public boolean hidden;
    //累积滚动距离
    public int scrollDistance;
    //动画时间
    public int animDuration = 400;
    //动画辅助类是否还未创建
    public boolean helperPending = true;
    //动画差值器
    public Interpolator interpolator = new LinearOutSlowInInterpolator();
    //是否忽略滑动到顶部的判断
    public boolean ignoreTopCheck;
    //是否启用自动隐藏显示
    public boolean autoHideEnabled = true;

    /**
     * Throws IllegalArgumentException when the view is not a CoordinatorLayout child or its
     * behavior is some other type; a TopBehavior passes because it extends this class.
     */
    public static CommonBehavior getBehaviorFrom(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
        if (!(behavior instanceof CommonBehavior)) {
            throw new IllegalArgumentException("The view's behavior isn't an instance of CommonBehavior. Try to check the [app:layout_behavior]");
        }
        return (CommonBehavior) behavior;
    }

    public CommonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoHideEnabled(boolean autoHideEnabled) {
        this.autoHideEnabled = autoHideEnabled;
    }

    /**
     * Returns this so setters can be chained; the duration reaches the helper at the next
     * pre-scroll.
     */
    public CommonBehavior setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public CommonBehavior setIgnoreTopCheck(boolean ignoreTopCheck) {
        this.ignoreTopCheck = ignoreTopCheck;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public CommonBehavior setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this;
    }

    public CommonBehavior setDistanceThreshold(int distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
        return this;
    }

    /**
     * hidden changes only when a helper exists, so it always matches the last command the helper
     * was given.
     */
    public void show() {
        if (controller != null) {
            hidden = false;
            controller.show();
        }
    }

    public void hide() {
        if (controller != null) {
            hidden = true;
            controller.hide();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View child, final View target, final int dx, final int dy, final int[] consumed) {
        // Applying these again on every pre-scroll lets setter changes take effect at the next
        // scroll without building a new helper.
        if (controller != null) {
            controller.setDuration(animDuration);
            controller.setInterpolator(interpolator);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        //开启滚动检测
        if (autoHideEnabled) {
            // A signed sum, so down and up steps cancel; for example, +30 then -20 leaves 10.
            scrollDistance += dyConsumed;
            // With the defaults of 5 and 40, steps of 3 px trigger only when the sum passes 40, at
            // the fourteenth step (42), while a single 6 px step triggers at once.
            if (Math.abs(dyConsumed) > scrollThreshold || Math.abs(scrollDistance) > distanceThreshold) {
                //内容向下滚动并且已隐藏，则执行显示动画
                if (dyConsumed < 0) {
                    if (hidden) {
                        controller.show();
                        hidden = false;
                    }
                } else if (dyConsumed > 0) {
                    //内容向上滚动并且未隐藏，则执行隐藏动画
                    if (!hidden) {
                        controller.hide();
                        hidden = true;
                    }
                }
                // Reset after any triggering step, even one that changed nothing, such as
                // scrolling up while already hidden.
                scrollDistance = 0;
            }
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }
}
