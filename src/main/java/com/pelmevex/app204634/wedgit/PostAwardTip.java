package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PostAwardTip extends LinearLayout {

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostAwardTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
