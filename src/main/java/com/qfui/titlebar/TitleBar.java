package com.qfui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TitleBar extends RelativeLayout {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
