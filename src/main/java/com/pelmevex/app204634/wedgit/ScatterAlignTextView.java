/*
 * Draws the text itself, one character at a time, with equal gaps between characters that fill the
 * width inside the padding. Texts shorter than two characters use the normal drawing.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label whose characters are spread evenly over the view's width, so short names of different
 * lengths line up at both ends.
 */
public class ScatterAlignTextView extends AppCompatTextView {

    private String mAlignText = "";

    public ScatterAlignTextView(Context context) {
        this(context, null);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only text set through this method is spread out. Text set with setText alone leaves
     * mAlignText unchanged.
     */
    public void setAlingText(String text) {
        mAlignText = text == null ? "" : text;
        setText(mAlignText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With fewer than two characters there is no gap to divide, and the gap formula below
        // would divide by zero.
        if (mAlignText.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        // The paint takes the current text colour here because the normal drawing, which would set
        // it, is skipped.
        getPaint().setColor(getCurrentTextColor());
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = getPaint().measureText(mAlignText);
        // The spare width is shared between length - 1 gaps. For example, 200 px of room and four
        // characters 140 px wide give gaps of 20 px. Text wider than the room gets no gap.
        float gap = Math.max(0, (available - textWidth) / (mAlignText.length() - 1));
        float x = getPaddingLeft();
        float baseline = getBaseline();
        for (int i = 0; i < mAlignText.length(); i++) {
            String c = String.valueOf(mAlignText.charAt(i));
            canvas.drawText(c, x, baseline, getPaint());
            // Each step moves by the character's own width plus the gap, so characters of
            // different widths still end flush with the right padding.
            x += getPaint().measureText(c) + gap;
        }
    }
}
