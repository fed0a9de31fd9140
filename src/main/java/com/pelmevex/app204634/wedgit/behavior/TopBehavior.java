/*
 * Top-edge variant that creates a TopScrollAnimationHelper for its view the first time a nested
 * scroll starts. It accepts a nested scroll only when the scroll is vertical, top checks are not
 * ignored, and the target can still scroll upward.
 */
package com.pelmevex.app204634.wedgit.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cyrofen.base.util.TopScrollAnimationHelper;

public class TopBehavior extends CommonBehavior{

    public TopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
        // Built once, on the first nested-scroll start and even when that scroll is refused below;
        // until then the inherited show and hide do nothing.
        if (helperPending) {
            controller = new TopScrollAnimationHelper(child);
            helperPending = false;
        }
        //忽略顶部判断时不响应嵌套滚动
        if (ignoreTopCheck) return false;
        //目标视图已滚动到顶部时不响应
        if (!target.canScrollVertically(-1)) return false;
        //只响应竖直方向的嵌套滚动
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
