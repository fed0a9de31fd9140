/*
 * Grid view for use inside scrolling parents. It measures with an unbounded height so all its rows
 * are laid out.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that shows all its rows at full height, for grids inside scrolling lists.
 */
public class SquareGridView extends GridView {

    public SquareGridView(Context context) {
        this(context, null);
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two top bits of a measure spec hold the mode, so MAX_VALUE shifted right by two is
        // the largest size that fits. An AT_MOST limit that large lets the grid measure every row
        // instead of scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
