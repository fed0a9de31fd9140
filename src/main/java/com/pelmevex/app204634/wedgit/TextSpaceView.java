/*
 * A text view whose letter spacing can be set from code through setSpacing; the constructors only
 * chain to the platform text view.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with extra spacing between its letters (in em).
 */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        this(context, null);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The value goes straight to setLetterSpacing, so 0.1 adds a tenth of the text size between
     * letters.
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
