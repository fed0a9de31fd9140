/*
 * Replaces LinearLayout measuring, once ellipsizing is switched off, with a row measure that
 * places children left to right with a 6 dp gap. It stops at the first child that would overflow
 * the content width. Layout is still done by LinearLayout.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miterix.utilslibrary.DeviceUtils;

/**
 * ClassifyLinearLayout
 * <p>
 * 自定义横向可连接ViewGroup，目前只适用于流式布局，不支持正常排列或其他布局
 *
 */
public class ClassifyLinearLayout extends LinearLayout {

    private int dp2;
    private int dp4;
    private int dp6;

    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp2 = DeviceUtils.dp2px(context, 2);
        dp4 = DeviceUtils.dp2px(context, 4);
        dp6 = DeviceUtils.dp2px(context, 6);
    }

    /**
     * Defaults to true, so the custom measure runs only after setEllipsizeEnd(false).
     */
    private boolean isEllipsizeEnd = true;

    public boolean isEllipsizeEnd() {
        return isEllipsizeEnd;
    }

    public void setEllipsizeEnd(boolean ellipsizeEnd) {
        isEllipsizeEnd = ellipsizeEnd;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isEllipsizeEnd()) {
            int maxWidth = 0;
            int maxHeight = 0;

            int left = 0;
            int top = 0;

            final int childCount = getChildCount();
            // Content width: the spec size minus horizontal padding.
            final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // Example at density 1 with a content width of 300 and three children 100 wide:
                // left becomes 106, then 212, and the third child fails (212 + 100 > 300), so the
                // loop stops with maxWidth 212.
                if (width < left + child.getMeasuredWidth()) {
                    top += maxHeight;
                    maxHeight = 0;
                    left = 0;
                    break;
                }
                // The gap is added after every child, so maxWidth includes one trailing gap.
                left += child.getMeasuredWidth() + dp6;

                maxWidth = Math.max(maxWidth, left);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }

            // After a break maxHeight is already 0, so the height is the tallest child in the kept
            // row.
            top += maxHeight;

            int resultWidth = Math.max(0, maxWidth);
            int resultHeight = top;

            setMeasuredDimension(measureWidth(widthMeasureSpec, resultWidth),
                    measureHeight(heightMeasureSpec, resultHeight));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * EXACTLY takes the spec size. Otherwise it uses desired plus horizontal padding, capped by
     * the spec size under AT_MOST, and never below the suggested minimum width.
     */
    private int measureWidth(int measureSpec, int desired) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = desired + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return Math.max(result, getSuggestedMinimumWidth());
    }

    /**
     * Same rules as measureWidth, using vertical padding and the suggested minimum height.
     */
    private int measureHeight(int measureSpec, int desired) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = desired + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return Math.max(result, getSuggestedMinimumHeight());
    }
}
