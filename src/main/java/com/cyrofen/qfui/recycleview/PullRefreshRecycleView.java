package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullRefreshRecycleView extends FrameLayout {

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
