/*
 * Sizes and draws its drawable so that its middle lines up with the middle of the text's
 * ascent-to-descent band, enlarging the line's metrics when the drawable is taller than the text.
 */
package com.cyrofen.base.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/** Image span drawn centred on the text line (ImageSpan's own alignments use the baseline or bottom). */
public class DrawableCenterSpan extends ImageSpan {

    public DrawableCenterSpan(Drawable drawable) {
        super(drawable);
        // getSize and draw both read the bounds, so bounds must be set before layout; the
        // intrinsic size is used only when none were set.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textCentre = (pfm.descent + pfm.ascent) / 2;
            int half = d.getBounds().height() / 2;
            // Example: ascent -30 and descent 8 give a centre of -11. A 40 px drawable (half is
            // 20) widens ascent to -31 and descent to 9, so the line is tall enough.
            fm.ascent = Math.min(pfm.ascent, textCentre - half);
            fm.descent = Math.max(pfm.descent, textCentre + half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right edge of the bounds, which equals the drawable's width when the
        // bounds start at 0.
        return d.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int centre = y + (fm.descent + fm.ascent) / 2;
        canvas.save();
        // y is the baseline, so adding the text's centre offset gives the middle of the line.
        // Moving up by half the drawable's height then centres the drawable there.
        canvas.translate(x, centre - d.getBounds().height() / 2f);
        d.draw(canvas);
        canvas.restore();
    }
}
