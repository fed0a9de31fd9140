package com.pelmevex.app204634.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LabelLayout extends ViewGroup {

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
