package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FlowTagLayout extends ViewGroup {

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
