/*
 * Draws a cover over its children. After the children are drawn, dispatchDraw fills the view's
 * rectangle minus a circle or rounded rectangle with the cover colour, so only the inside of the
 * shape shows through. changeCircle sets the shape, radius and colour together and redraws; until
 * it is called the shape is SHAPE_NONE and nothing is painted.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Cover laid over a picture to make it look rounded without clipping the picture itself: it paints the
 * area outside a rounded rectangle (or circle) in the background colour. Shape types:
 * {@link #SHAPE_NONE}, {@link #SHAPE_ROUND_RECT} (corner radius), {@link #SHAPE_CIRCLE}.
 */
public class FrescoCirclePicCoverView extends FrameLayout {

    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int shape = SHAPE_NONE;
    private float radius;

    public FrescoCirclePicCoverView(Context context) {
        this(context, null);
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param shapeType one of the SHAPE_ constants
     * @param radius    corner radius in px (ignored for circles)
     * @param coverColor colour painted outside the shape (the page background)
     */
    public void changeCircle(int shapeType, int radius, int coverColor) {
        // Any int other than SHAPE_CIRCLE and SHAPE_NONE draws a rounded rectangle, because
        // dispatchDraw tests only those two.
        this.shape = shapeType;
        this.radius = radius;
        paint.setColor(coverColor);
        invalidate();
    }

    public int getShape() {
        return shape;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the cover lies on top of them.
        super.dispatchDraw(canvas);
        if (shape == SHAPE_NONE || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        path.reset();
        // The even-odd fill paints only where the two outlines don't overlap, which is inside the
        // rectangle but outside the inner shape.
        path.setFillType(Path.FillType.EVEN_ODD);
        rect.set(0, 0, getWidth(), getHeight());
        path.addRect(rect, Path.Direction.CW);
        if (shape == SHAPE_CIRCLE) {
            // The circle uses the shorter side: a 200×100 view gets radius 50 centred at (100,
            // 50), so the strips to its left and right are covered too.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // A radius of 0 makes the hole equal to the rectangle, so nothing is covered.
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
