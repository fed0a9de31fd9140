package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GuideView extends RelativeLayout {

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
