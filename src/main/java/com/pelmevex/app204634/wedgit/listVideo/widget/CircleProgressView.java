/*
 * Draws a progress ring sized to the smaller side of the view, with the stroke width worked out
 * from that size on every draw. setProgress clamps and stores a fraction, then invalidates. onDraw
 * paints the full track, then an arc of 360 times the fraction starting at -90 degrees.
 */
package com.pelmevex.app204634.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a faint ring with an arc growing clockwise from the top. Progress is a
 * fraction 0..1 (values outside, NaN included, are clamped to 0..1).
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    static float clamp(float p) {
        if (Float.isNaN(p) || p < 0f) {
            return 0f;
        }
        return Math.min(1f, p);
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    /** Progress given as a percentage 0..100. */
    public void setProgress(int percent) {
        // Example: 50 becomes 0.5, and 150 is clamped to 1.
        setProgress(percent / 100f);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // A twelfth of the size, but at least 2 px: a 48 px view gets 4 px.
        float stroke = Math.max(2f, size / 12f);
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        // The radius is pulled in by a whole stroke while the stroke extends half a stroke beyond
        // it. Size 48 with stroke 4 gives r 20 and an outer edge 22 px from the centre.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, trackPaint);
        // -90 puts the start at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, 360f * progress, false, arcPaint);
    }
}
