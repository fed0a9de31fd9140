/*
 * A frame layout that paints a vertical linear gradient behind its children. setColorAttribute
 * stores the colours and stops and redraws, and onDraw rebuilds the shader at the current height
 * on every draw.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A background shaded from top to bottom through the given colours at the given stops (0 the
 * top, 1 the bottom).
 */
public class GradualColor extends FrameLayout {

    private final Paint mPaint = new Paint();
    private int[] mColors;
    private float[] mPositions;

    public GradualColor(Context context) {
        this(context, null);
    }

    public GradualColor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradualColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets this FrameLayout's onDraw run, which it otherwise skips.
        setWillNotDraw(false);
    }

    public void setColorAttribute(int[] colors, float[] positions) {
        mColors = colors;
        mPositions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least two colours are needed; with fewer colours, or with no height, nothing is
        // painted here.
        if (mColors != null && mColors.length > 1 && getHeight() > 0) {
            // A null positions array spreads the colours evenly; a non-null one must be as long as
            // colors for LinearGradient. CLAMP keeps the end colours beyond the first and last
            // stops.
            mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), mColors, mPositions, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
        // Called after the gradient, so anything super draws lies on top of it.
        super.onDraw(canvas);
    }
}
