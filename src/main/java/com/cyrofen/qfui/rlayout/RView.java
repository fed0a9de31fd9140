/*
 * Gives a plain View an RBaseHelper built from the context, the view and its attributes; getHelper
 * exposes it for changes at run time.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * A View whose background (corners, colour, border) is drawn by {@link RBaseHelper}.
 */
public class RView extends View {

    private final RBaseHelper<RView> mHelper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the helper always exists once the view is made.
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RView> getHelper() {
        return mHelper;
    }
}
