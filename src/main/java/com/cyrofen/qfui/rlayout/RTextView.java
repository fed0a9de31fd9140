/*
 * Gives an AppCompatTextView an RBaseHelper built from the context, the view and its attributes
 * when the view is made; getHelper exposes it for changes at run time.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * A AppCompatTextView whose background (corners, colour, border) is drawn by {@link RBaseHelper}.
 */
public class RTextView extends AppCompatTextView {

    private final RBaseHelper<RTextView> mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the helper exists whether the view is inflated or
        // created in code.
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RTextView> getHelper() {
        return mHelper;
    }
}
