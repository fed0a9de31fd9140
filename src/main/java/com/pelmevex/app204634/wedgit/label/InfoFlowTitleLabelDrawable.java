/*
 * Draws a filled text tag sized to its text, and holds the colour-parsing helper that
 * InfoFlowDescLabelDrawable also uses. setLabel stores the text, picks the fill colour and resets
 * the bounds. draw fills a rounded rectangle and centres white text on it.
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
import android.text.TextUtils;

/**
 * The tag before an info-flow title: white text on a rounded box in the tag's colour, sized to
 * its text.
 */
public class InfoFlowTitleLabelDrawable extends Drawable {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private String mText = "";

    public InfoFlowTitleLabelDrawable(Context context, String text, String color) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setLabel(text, color);
    }

    /**
     * Accepts colours with or without a leading '#', so "FF6464" becomes "#FF6464". Null or empty
     * gives the default, and anything Color.parseColor rejects, such as "#zz", also gives the
     * default instead of throwing.
     */
    static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public void setLabel(String text, String color) {
        mText = text == null ? "" : text;
        // A missing or unreadable colour gives the fixed fallback fill.
        mBgPaint.setColor(parseColor(color, Color.parseColor("#FF6464")));
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width plus 8 dp of horizontal padding, 4 dp on each side.
        return (int) (mTextPaint.measureText(mText) + 8 * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        // Fixed 16 dp height, one more than the description tag.
        return (int) (16 * mDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        canvas.drawRoundRect(mRect, 2 * mDensity, 2 * mDensity, mBgPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Same baseline centring as the description tag, measured on the current text paint.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (metrics.bottom + metrics.top) / 2f, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBgPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBgPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
