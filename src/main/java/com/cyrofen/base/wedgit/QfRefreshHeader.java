package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QfRefreshHeader extends FrameLayout {

    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
