/*
 * RecyclerView whose measured width is capped at three quarters of the display width.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list no wider than three quarters of the screen (the keyword replies beside a chat bubble).
 */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // With a 1080px-wide display, maxWidth is 810. An UNSPECIFIED spec or a larger size
        // becomes AT_MOST 810, while an exact 600 is left unchanged.
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(widthSpec) > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
