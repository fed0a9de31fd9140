/*
 * Draws an image span whose drawable is held through a weak reference and fetched again from
 * ImageSpan.getDrawable once it has been collected. draw takes the cached drawable and moves the
 * canvas vertically according to the span's alignment, with a custom center option, then draws the
 * drawable and restores the canvas.
 */
package com.pelmevex.app204634.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableSpan extends ImageSpan {

    public WeakReference<Drawable> cachedDrawable; // 支持auto-remove cache

    /**
     * Checked in draw to move the drawable up by the font ascent.
     */
    public static final int VERTICAL_ALIGN_CENTER = 2;

    /**
     * No branch in draw tests this value, so it gets the same bottom-aligned placement as
     * ALIGN_BOTTOM.
     */
    public static final int VERTICAL_ALIGN_TOP = 3;

    public WeakDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    public WeakDrawableSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * Returns the cached drawable while it is still reachable; once it has been cleared, it calls
     * getDrawable again and caches the new result, so the cleared reference is never returned.
     */
    public final Drawable getCachedDrawable() {
        Drawable d = null;

        if (cachedDrawable != null) {
            d = cachedDrawable.get();
        }

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // Saving and restoring keeps the translate from shifting later drawing on the same canvas.
        canvas.save();

        // Starts bottom-aligned to the line: bottom 50 with drawable bounds bottom 20 gives 30.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Moving up by the descent puts the drawable's bottom on the text baseline: descent 4
            // turns 30 into 26.
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == VERTICAL_ALIGN_CENTER) {
            // Ascent is negative, so this raises the drawable: ascent -15 turns 30 into 15.
            transY += paint.getFontMetricsInt().ascent;
        }

        // x places the drawable at the span's horizontal start, and transY sets its vertical
        // position.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }
}
