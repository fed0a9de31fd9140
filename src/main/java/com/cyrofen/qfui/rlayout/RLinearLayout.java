/*
 * Gives a LinearLayout an RBaseHelper built from the context, the view and its attributes when the
 * view is made; getHelper exposes it so its settings can be changed at run time.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * A LinearLayout whose background (corners, colour, border) is drawn by {@link RBaseHelper}.
 */
public class RLinearLayout extends LinearLayout {

    private final RBaseHelper<RLinearLayout> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the helper exists whether the view is inflated or
        // created in code.
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        return mHelper;
    }
}
