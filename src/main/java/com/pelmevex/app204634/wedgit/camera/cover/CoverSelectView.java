package com.pelmevex.app204634.wedgit.camera.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoverSelectView extends FrameLayout {

    public CoverSelectView(Context context) {
        this(context, null);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
