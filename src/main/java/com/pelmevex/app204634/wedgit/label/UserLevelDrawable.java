/*
 * Draws a pill-shaped badge holding an optional icon followed by text, sized to fit both. setLabel
 * loads the icon from a resource id and resets the bounds. draw places the icon and text left to
 * right, starting 4 dp in from the left edge.
 */
package com.pelmevex.app204634.wedgit.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A user's badge ("已认证"): an icon and a text on a rounded box of the given colours.
 */
public class UserLevelDrawable extends Drawable {

    /**
     * Kept so that setLabel can load the icon drawable on every later call.
     */
    private final Context mContext;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private String mText = "";
    private Drawable mIcon;

    public UserLevelDrawable(Context context, String text, int textColor, int bgColor, int iconRes) {
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        setLabel(text, textColor, bgColor, iconRes);
    }

    public void setLabel(String text, int textColor, int bgColor, int iconRes) {
        mText = text == null ? "" : text;
        mTextPaint.setColor(textColor);
        mBgPaint.setColor(bgColor);
        // Resource id 0 means no icon; the width and drawing then leave out both the icon and its
        // gap.
        mIcon = iconRes == 0 ? null : ContextCompat.getDrawable(mContext, iconRes);
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    private float iconSize() {
        return mIcon == null ? 0 : 10 * mDensity;
    }

    @Override
    public int getIntrinsicWidth() {
        float gap = mIcon == null ? 0 : 2 * mDensity;
        // Example at density 2 with 40 px of text: 40 + 20 icon + 4 gap + 16 padding = 80 px wide.
        return (int) (mTextPaint.measureText(mText) + iconSize() + gap + 8 * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (16 * mDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        // A corner radius of half the height rounds both ends fully into a pill.
        canvas.drawRoundRect(mRect, mRect.height() / 2f, mRect.height() / 2f, mBgPaint);
        float x = mRect.left + 4 * mDensity;
        if (mIcon != null) {
            int size = (int) iconSize();
            int top = (int) (mRect.centerY() - size / 2f);
            // The icon is 10 dp square and centred vertically; its bounds are set on each draw
            // because they depend on the current bounds.
            mIcon.setBounds((int) x, top, (int) x + size, top + size);
            mIcon.draw(canvas);
            x += size + 2 * mDensity;
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Text starts at x with the paint's default left alignment, after the icon and its 2 dp
        // gap.
        canvas.drawText(mText, x, mRect.centerY() - (metrics.bottom + metrics.top) / 2f, mTextPaint);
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
