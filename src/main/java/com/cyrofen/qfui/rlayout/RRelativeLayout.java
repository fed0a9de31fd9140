/*
 * Gives a RelativeLayout an RBaseHelper built from the context, the view and its attributes when
 * the view is made; getHelper exposes it so its settings can be changed at run time.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

/**
 * A RelativeLayout whose background (corners, colour, border) is drawn by {@link RBaseHelper}.
 */
public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper<RRelativeLayout> mHelper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the helper exists whether the view is inflated or
        // created in code.
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return mHelper;
    }
}
