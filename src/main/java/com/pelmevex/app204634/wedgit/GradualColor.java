package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GradualColor extends View {

    public GradualColor(Context context) {
        this(context, null);
    }

    public GradualColor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradualColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
