/*
 * Draws a coin of two filled circles with one centred glyph, squeezed horizontally by the cosine
 * of the degree given to setDegree, and each call redraws it. The canvas is scaled around the
 * centre, so the coin narrows in place.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The gold coin of the red-packet "open" button. Its degree (animated through setDegree) turns
 * the coin about its vertical axis: the coin narrows to an edge at 90 degrees and widens again.
 */
public class GoldRotationView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In degrees, and any integer works; only its cosine is used, so 0, 180 and 360 all draw the
     * coin at full width.
     */
    private int mDegree;

    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.parseColor("#C8891A"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setDegree(int degree) {
        mDegree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // |cos| gives the width factor: 60 degrees gives 0.5 and 90 gives 0.
        float scaleX = (float) Math.abs(Math.cos(Math.toRadians(mDegree)));
        canvas.save();
        // The 0.05 floor keeps a thin edge visible at 90 and 270 degrees instead of nothing.
        canvas.scale(Math.max(scaleX, 0.05f), 1f, cx, cy);
        mPaint.setColor(Color.parseColor("#FFD66B"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.parseColor("#F5B83D"));
        canvas.drawCircle(cx, cy, radius * 0.8f, mPaint);
        // The text size equals the radius, so the glyph scales with the view.
        mTextPaint.setTextSize(radius);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Sets the baseline so the glyph's vertical centre falls on cy. top is negative and bottom
        // positive, so subtracting half their sum moves the baseline below cy.
        canvas.drawText("开", cx, cy - (metrics.bottom + metrics.top) / 2f, mTextPaint);
        canvas.restore();
    }
}
