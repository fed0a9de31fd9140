package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrescoCirclePicCoverView extends FrameLayout {

    public FrescoCirclePicCoverView(Context context) {
        this(context, null);
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
