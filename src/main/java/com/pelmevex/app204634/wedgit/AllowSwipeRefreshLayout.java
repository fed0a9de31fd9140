/*
 * Swipe-refresh layout that passes a child's request to stop intercepting touches up to its own
 * parent before applying it to itself, so ancestors also leave the gesture to the child.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.wedgit.QFSwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;

/**
 * 处理滑动冲突
 */

public class AllowSwipeRefreshLayout extends QFSwipeRefreshLayout {

    public AllowSwipeRefreshLayout(@NonNull @NotNull Context context) {
        super(context, null);
    }

    public AllowSwipeRefreshLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        //调用此方法，使父控件不拦截事件
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        // getParent() is dereferenced first, so the layout must be attached to a parent when a
        // child makes this request.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
