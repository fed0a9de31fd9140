/*
 * Draws an outlined text tag whose bounds are reset to its text-based size each time setLabel
 * runs. Colours arrive as strings and go through InfoFlowTitleLabelDrawable.parseColor, which
 * falls back to a grey when they are missing or invalid. draw then centres the text inside the
 * stroked rounded rectangle.
 */
package com.pelmevex.app204634.wedgit.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The tag in an info-flow item's bottom line ("广告", a source...): text in the tag's colour inside
 * a thin rounded border, sized to its text.
 */
public class InfoFlowDescLabelDrawable extends Drawable {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private String mText = "";

    public InfoFlowDescLabelDrawable(Context context, String text, String color) {
        mDensity = context.getResources().getDisplayMetrics().density;
        // 10 sp through scaledDensity, so the text follows the user's font-size setting while the
        // box uses density.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Never under one pixel: density 3 gives 1.5 px, and density 1 gives 1 px rather than 0.5.
        mBorderPaint.setStrokeWidth(Math.max(1f, 0.5f * mDensity));
        setLabel(text, color);
    }

    public InfoFlowDescLabelDrawable(Context context, int adId, String text, String color) {
        this(context, text, color);
    }

    public void setLabel(String text, String color) {
        setLabel(text, color, color);
    }

    public void setLabel(String text, String textColor, String borderColor) {
        mText = text == null ? "" : text;
        int defaultColor = Color.parseColor("#B3B3B3");
        mTextPaint.setColor(InfoFlowTitleLabelDrawable.parseColor(textColor, defaultColor));
        mBorderPaint.setColor(InfoFlowTitleLabelDrawable.parseColor(borderColor, defaultColor));
        // The bounds follow the new text, so callers need not set bounds themselves.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width plus 8 dp, leaving 4 dp on each side of the centred text.
        return (int) (mTextPaint.measureText(mText) + 8 * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (15 * mDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = mBorderPaint.getStrokeWidth() / 2f;
        mRect.set(getBounds());
        // Half the stroke width is taken in, so the stroke, which is drawn centred on the path,
        // stays inside the bounds.
        mRect.inset(inset, inset);
        canvas.drawRoundRect(mRect, 2 * mDensity, 2 * mDensity, mBorderPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Baseline is the centre minus half of (bottom + top). With top -12 and bottom 3 at centre
        // 8, the baseline is 12.5, which puts the glyph box's middle on the centre.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (metrics.bottom + metrics.top) / 2f, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBorderPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBorderPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
