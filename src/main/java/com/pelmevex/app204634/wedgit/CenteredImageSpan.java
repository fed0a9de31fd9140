/*
 * Draws an image span centred vertically in its text line and, when asked for its size, changes
 * the line's font metrics so the line is tall enough to hold the image. getSize runs first and
 * sets the line height around the drawable, and draw then places the drawable in the middle of the
 * top-to-bottom band it is given.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // 位置顶部 = 绘制的Y坐标 + （行距 - Drawable的高度）/2
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // 获取字体的FontMetricsInt信息
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 获取字体高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Drawable高度一半 - 字体高度一半 = 需要居中设置的高度
            int centerY = drHeight / 2 - fontHeight / 2;
            // 设置居中
            fm.ascent = -drHeight / 2 - fontHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY;
            fm.descent = fm.bottom;
            // The width is the right edge of the drawable's bounds, whether or not the metrics
            // were adjusted.
            return rect.right;
        }
        return rect.right;
    }
}
