package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GuidePushLine extends View {

    public GuidePushLine(Context context) {
        this(context, null);
    }

    public GuidePushLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePushLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
