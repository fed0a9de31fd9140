package com.jalnenor.supersearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GradualColorDelegateSearchBarDelegate extends FrameLayout {

    public GradualColorDelegateSearchBarDelegate(Context context) {
        this(context, null);
    }

    public GradualColorDelegateSearchBarDelegate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradualColorDelegateSearchBarDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
