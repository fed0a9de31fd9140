/*
 * Configures a one-line, centred text label, and applies a default size and padding only when it
 * is built from code.
 */
package com.pelmevex.app204634.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One label: a single line of centred text with label padding; callers give colour and background. */
public class SingleLabelTextView extends AppCompatTextView {

    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        // Views inflated from XML carry attributes, so their own text size and padding are kept.
        // Labels made in code get 12 sp text with 10 dp sides and 4 dp top and bottom.
        if (attrs == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int h = dp(10), v = dp(4);
            setPadding(h, v, h, v);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
