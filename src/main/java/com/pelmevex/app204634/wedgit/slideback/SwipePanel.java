package com.pelmevex.app204634.wedgit.slideback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipePanel extends FrameLayout {

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
