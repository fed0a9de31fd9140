/*
 * Draws a fixed piece of text as a rounded, coloured badge in place of the spanned characters,
 * which are never drawn themselves. Constructors convert the badge height and a 2dp right margin
 * to pixels and compute the badge width once from the text. getSize reserves that width plus the
 * margin, and draw centres the badge on the line's font box and the text inside the badge.
 */
package com.pelmevex.app204634.wedgit.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int bgColor;
    private int mRadius;
    private float mRightMargin;
    private float mBgHeight;
    private float mBgWidth;
    private Context mContext;
    private int mSize;
    private String mText;
    private int textColor;
    public RadiusBackgroundSpan(Context context, int bgColor, int radius,
                                int size, String text, int textColor) {
        mContext = context;
        this.bgColor = bgColor;
        this.mRadius = radius;
        mSize = size;
        mText = text;
        this.textColor = textColor;
// 高度设定为14dp
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources()
                .getDisplayMetrics());
// 设定为右边距2dp
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources()
                .getDisplayMetrics());
        mBgWidth = caculateBgWidth(text);
    }

    public RadiusBackgroundSpan(Context context, int bgColor, int radius,
                                int size, String text, int textColor,float height) {
        mContext = context;
        this.bgColor = bgColor;
        this.mRadius = radius;
        mSize = size;
        mText = text;
        this.textColor = textColor;
// 高度设定为height dp
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources()
                .getDisplayMetrics());
// 设定为右边距2dp
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources()
                .getDisplayMetrics());
        mBgWidth = caculateBgWidth(text);
    }

    /**
     * Width is the text's measured bounds plus 4dp of padding on each side, so bounds of 30px at
     * density 2 give 30 + 2 × 8 = 46px; text of one character or none gets a square badge as wide
     * as it is tall.
     */
    private float caculateBgWidth(String content) {
        float width;
        if (content.length() > 1) {
            Rect rect = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(mSize);
            textPaint.getTextBounds(content, 0, content.length(), rect);
            float paddingHor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources()
                    .getDisplayMetrics());
            width = rect.width() + 2 * paddingHor;
        } else {
            width = mBgHeight;
        }
        return width;
    }

    /**
     * Only the margin changes, not the badge width, and it is picked up the next time the layout
     * asks getSize.
     */
    public void setRightMarginDpValue(int rightMargin) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, mContext.getResources()
                .getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The font metrics are left untouched, so line height comes from the surrounding text, and
        // fractional pixels are truncated.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // y is the baseline, so y + ascent is the top of the font box; shifting by half the gap
        // between font height and badge height centres the badge, e.g. ascent -30, descent 8,
        // height 28 gives top y - 25.
        float top2 = y + (metrics.descent - metrics.ascent - mBgHeight) / 2 + metrics.ascent;
        float bottom2 = (top2 + mBgHeight);
        RectF rect = new RectF(x, top2, x + mBgWidth,
                bottom2);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setTextSize(mSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Subtracting the negative fm.top turns the centred top edge into a baseline, so the
        // text's full height sits in the middle of the badge.
        canvas.drawText(mText, x + mBgWidth / 2, top2 + (mBgHeight - textHeight) / 2 - fm.top, paint);
    }
}
