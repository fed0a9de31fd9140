package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextEllipsizeLayout extends LinearLayout {

    public TextEllipsizeLayout(Context context) {
        this(context, null);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
