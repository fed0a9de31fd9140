/*
 * A RelativeLayout that clips its children's drawing to a rounded rectangle the size of the view.
 * dispatchDraw rebuilds the path from the current size and radius on every pass, clips a saved
 * canvas, draws the children, and then restores the canvas. The layout's own background is drawn
 * before dispatchDraw, so it is not clipped.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners.
 */
public class CornersRelativeLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CornersRelativeLayout(Context context) {
        this(context, null);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 8dp in pixels; setRound takes a pixel value instead.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setRound(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mPath.reset();
        // The rectangle is taken from the current size on every draw, so the clip follows any
        // resize.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count keeps the clip from affecting
        // anything drawn after the children.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
