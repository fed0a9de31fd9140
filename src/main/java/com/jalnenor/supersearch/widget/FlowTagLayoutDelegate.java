package com.jalnenor.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlowTagLayoutDelegate extends FrameLayout {

    public FlowTagLayoutDelegate(Context context) {
        this(context, null);
    }

    public FlowTagLayoutDelegate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayoutDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
