package com.jalnenor.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchBarDelegate extends FrameLayout {

    public SearchBarDelegate(Context context) {
        this(context, null);
    }

    public SearchBarDelegate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
