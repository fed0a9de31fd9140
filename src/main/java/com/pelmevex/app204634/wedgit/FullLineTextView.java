/*
 * Keeps the text on one line. On each text change or resize, it steps the text size down from the
 * size it had when built until the text fits the width inside the padding, or until the size
 * reaches 8 sp.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its font until the whole text fits the view's width.
 */
public class FullLineTextView extends AppCompatTextView {

    private static final float MIN_SIZE_SP = 8;

    private String mText = "";
    /**
     * Starting size in px for every fit, read once after the constructor has applied the
     * attributes; a later setTextSize from outside does not change it.
     */
    private float mMaxTextSize;

    public FullLineTextView(Context context) {
        this(context, null);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        mMaxTextSize = getTextSize();
    }

    public void setMText(String text) {
        mText = text == null ? "" : text;
        setText(mText);
        // Before layout getWidth() is 0, so fit returns at once and onSizeChanged runs the fit
        // later.
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SIZE_SP, getResources().getDisplayMetrics());
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        // Shrinks 1 px at a time while measuring on the view's own paint. Starting from 40 px, a
        // text that first fits at 33 px takes seven steps.
        while (size > minSize && getPaint().measureText(mText) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // Applies the size that was found, in px, to the view itself.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
