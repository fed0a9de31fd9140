package com.qfui.banner.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NormalIndicator extends View {

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
