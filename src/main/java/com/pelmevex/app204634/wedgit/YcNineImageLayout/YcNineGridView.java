/*
 * setData copies the pictures, grows or trims the child image views to the number shown, and hands
 * each one the whole list with its own index; the last cell also receives the overflow count.
 * onMeasure sizes the children as either one larger, proportioned cell or equal square cells.
 * onLayout places them by their measured sizes on a grid of three columns, or two for four
 * pictures. Both passes read the count from mAttaches, so they rely on setData having brought the
 * children in line with it.
 */
package com.pelmevex.app204634.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app204634.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-grid of a post's pictures: up to nine cells, three to a row (four pictures make two
 * rows of two); a single picture is shown larger in its own proportions. With more than nine
 * pictures the ninth cell shows "+n" for the rest.
 */
public class YcNineGridView extends ViewGroup {

    static final int MAX_COUNT = NineGridRules.MAX_COUNT;

    private final int mGap;
    private final List<AttachesEntity> mAttaches = new ArrayList<>();

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YcNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Three dp rounded to whole pixels, for example 8.25 becomes 8 at density 2.75.
        mGap = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setData(int id, List<AttachesEntity> attaches, YcImageview.OnImageClickListener listener) {
        mAttaches.clear();
        if (attaches != null) {
            mAttaches.addAll(attaches);
        }
        int count = getShowCount(mAttaches.size());
        // Existing children are reused; only the surplus is removed, or the shortfall added, at
        // the end.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            addView(new YcImageview(getContext()));
        }
        for (int i = 0; i < count; i++) {
            YcImageview imageView = (YcImageview) getChildAt(i);
            // Only the last shown cell gets the number of hidden pictures. Every other cell gets
            // -1, and so does the last cell when there are nine or fewer pictures.
            imageView.setTotalNum(i == count - 1 ? getMoreCount(mAttaches.size()) : -1);
            imageView.load(mAttaches, 0, i, listener);
        }
        // The sizes depend on the new count and on a single picture's proportions, so a new layout
        // pass is requested.
        requestLayout();
    }

    public static int getShowCount(int size) {
        return NineGridRules.getShowCount(size);
    }

    public static int getColumnCount(int size) {
        return NineGridRules.getColumnCount(size);
    }

    public static int getRowCount(int size) {
        return NineGridRules.getRowCount(size);
    }

    public static int getMoreCount(int size) {
        return NineGridRules.getMoreCount(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getShowCount(mAttaches.size());
        if (count == 0) {
            // With no pictures the view keeps its width and collapses to zero height, padding
            // included.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        // The cell size always assumes three columns, so in the 2x2 case the two columns span only
        // about two thirds of the width. For example, 1000 px with an 8 px gap gives 328 px cells.
        int cell = (width - 2 * mGap) / 3;
        int height;
        if (count == 1) {
            int[] size = getSingleSize(width, mAttaches.get(0));
            measureCell(getChildAt(0), size[0], size[1]);
            height = size[1];
        } else {
            for (int i = 0; i < count; i++) {
                measureCell(getChildAt(i), cell, cell);
            }
            int rows = getRowCount(mAttaches.size());
            // For example, five pictures with 328 px cells and an 8 px gap give two rows, 2*328 +
            // 8 = 664 px.
            height = rows * cell + (rows - 1) * mGap;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    private static void measureCell(View child, int width, int height) {
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private static int[] getSingleSize(int width, AttachesEntity attach) {
        // A single picture's long side is at most two thirds of the width, and its short side is
        // kept to at least a third of that.
        int max = width * 2 / 3;
        int w = attach.getWidth();
        int h = attach.getHeight();
        // Missing or non-positive dimensions fall back to a square.
        if (w <= 0 || h <= 0) {
            return new int[]{max, max};
        }
        if (w >= h) {
            // For example, width 999 gives max 666; a 1600 by 900 picture becomes 666 by 374,
            // while a very wide 1600 by 100 one is held at 666 by 222.
            return new int[]{max, Math.max(max / 3, max * h / w)};
        }
        return new int[]{Math.max(max / 3, max * w / h), max};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getShowCount(mAttaches.size());
        int columns = getColumnCount(mAttaches.size());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            // Positions use each child's measured size, so the same step works for the square
            // cells and for a single cell at the top left.
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + mGap);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + mGap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
