/*
 * Trims the measured height by the extra line spacing under the last shown line. onMeasure runs
 * the normal measure and asks getSpaceExtra for the gap. It subtracts that gap unless the height
 * comes fixed in an EXACTLY spec.
 */
package com.pelmevex.app204634.wedgit.lineSpacetextview;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with line spacing that does not leave the extra spacing under its last line: the measured
 * height loses the gap the layout adds after the final line, so the text sits flush with what follows.
 */
public class LineSpaceExtraTextView extends AppCompatTextView {

    private final Rect lastLineBounds = new Rect();

    public LineSpaceExtraTextView(Context context) {
        this(context, null);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int extra = getSpaceExtra();
        // An exact height is left alone, since the parent has already decided it.
        if (extra > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - extra);
        }
    }

    /** Gap the layout leaves below the last shown line (0 when there is none). */
    public int getSpaceExtra() {
        Layout layout = getLayout();
        if (layout == null || getLineSpacingExtra() <= 0) {
            return 0;
        }
        int lastLine = Math.min(getLineCount(), getMaxLines()) - 1;
        if (lastLine < 0) {
            return 0;
        }
        getLineBounds(lastLine, lastLineBounds);
        int lineBottom = layout.getLineBottom(lastLine) - layout.getLineTop(lastLine);
        int textHeight = layout.getLineDescent(lastLine) - layout.getLineAscent(lastLine);
        // The gap is the line's height minus its ascent-to-descent height, capped by the spacing
        // extra. A 40 px line with 32 px of text and 8 px extra gives 8.
        return Math.max(0, Math.min(lineBottom - textHeight, (int) getLineSpacingExtra()));
    }
}
