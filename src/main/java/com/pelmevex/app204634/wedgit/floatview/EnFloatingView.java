package com.pelmevex.app204634.wedgit.floatview;

import android.content.Context;
import android.util.AttributeSet;

public class EnFloatingView extends FloatingMagnetView {

    public EnFloatingView(Context context) {
        this(context, null);
    }

    public EnFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
