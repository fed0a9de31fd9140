/*
 * Measures and places visible children left to right, pulling each child after the first back by
 * pileWidth so it overlaps the one before. onMeasure and onLayout apply the same rule, so the
 * measured width matches the laid-out row.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in one row, each overlapping the one before it by the pile width (avatars
 * stacked like cards); children are centred vertically and GONE children take no place. Later
 * children are drawn over earlier ones.
 */
public class PileLayout extends ViewGroup {

    private int pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overlap defaults to 8 dp converted to px; setPileWidth replaces it with a raw px
        // value.
        pileWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** How much each child overlaps the previous one, in px. */
    public void setPileWidth(int pileWidth) {
        this.pileWidth = pileWidth;
        requestLayout();
    }

    public int getPileWidth() {
        return pileWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0, shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Only the first shown child adds its full width. Example: three 40 px children with
            // pileWidth 8 measure 40 + 32 + 32 = 104 px before padding.
            width += child.getMeasuredWidth() - (shown > 0 ? pileWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
            shown++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within the parent's constraint: it is capped under
        // AT_MOST and replaced under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        // Centring uses the height actually given to this layout, not the measured height, so
        // children stay centred even when the parent stretches it.
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // Steps back by the overlap before placing every child except the first. With 40
                // px children and 8 px overlap, the lefts are 0, 32 and 64 (plus left padding).
                x -= pileWidth;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int top = getPaddingTop() + (innerHeight - h) / 2;
            child.layout(x, top, x + w, top + h);
            x += w;
            first = false;
        }
    }
}
