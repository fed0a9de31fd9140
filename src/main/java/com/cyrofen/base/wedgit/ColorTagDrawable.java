/*
 * Draws a short text label inside a rounded rectangle sized to the text. The constructor sets up
 * the paints and derives the padding, height and corner radius in dp from the display density.
 * getIntrinsicWidth and getIntrinsicHeight report the size a span or view should give the label.
 * draw fills or outlines the bounds and centres the text inside them. setAlpha and setColorFilter
 * apply to both paints alike.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Small rounded label drawn as a drawable (for putting a category in front of a title through a span).
 * {@code filled}: the background colour fills the label and the text uses the text colour; otherwise the
 * label is an outline in the background colour with text in that colour.
 */
public class ColorTagDrawable extends Drawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int paddingH;
    private final int height;
    private final float radius;
    private final RectF rect = new RectF();

    public ColorTagDrawable(Context context, String text, int textColor, int bgColor, boolean filled) {
        // A null text is stored as empty, so measureText and drawText never receive null.
        this.text = text == null ? "" : text;
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(filled ? textColor : bgColor);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke is at least 1 px so the outline stays visible on low-density screens; it only
        // matters in outline mode.
        bgPaint.setStrokeWidth(Math.max(1f, density));
        paddingH = (int) (4 * density);
        height = (int) (16 * density);
        radius = 2 * density;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getIntrinsicWidth() {
        // Example: text measuring 30.2 px at density 2 gives ceil 31 + 2 * 8 = 47 px.
        return (int) Math.ceil(textPaint.measureText(text)) + paddingH * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the bounds rather than clipping half of it.
        float inset = bgPaint.getStyle() == Paint.Style.STROKE ? bgPaint.getStrokeWidth() / 2f : 0f;
        rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent + descent moves the baseline down
        // until the glyphs' visual middle lands on the vertical centre of the bounds. With centre
        // alignment, x is the horizontal centre.
        float baseline = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners, and the outline mode, leave pixels
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
