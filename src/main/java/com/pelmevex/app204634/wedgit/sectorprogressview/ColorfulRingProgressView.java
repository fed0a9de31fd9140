/*
 * Draws a percent ring with one reused paint: first a translucent white full circle, then a blue
 * gradient arc from the top whose sweep is 3.6 degrees per percent. setPercent clamps its input
 * and asks for a redraw. onDraw rebuilds the oval and the gradient from the current size on every
 * pass.
 */
package com.pelmevex.app204634.wedgit.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a faint full circle with a coloured arc over it, from the top, as long as the
 * percent (0 to 100).
 */
public class ColorfulRingProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private float mPercent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = 3 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        // Clamped to 0–100 so the sweep stays within one turn: 150 becomes 100 and -5 becomes 0.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2f;
        // Inset by half the stroke so the ring is not clipped at the view edge; padding is not
        // taken into account.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // The shader is cleared first because the paint still holds the gradient from the previous
        // draw, which would otherwise colour the background circle.
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // The gradient is centred on the view and starts and ends on the same colour, so there is
        // no visible seam where 0 and 360 degrees meet.
        mPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f,
                new int[]{Color.parseColor("#4B8DFF"), Color.parseColor("#00D2FF"), Color.parseColor("#4B8DFF")}, null));
        // For example, 25 percent sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(mOval, -90, 360 * mPercent / 100f, false, mPaint);
    }
}
