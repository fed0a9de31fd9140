package com.pelmevex.app204634.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ListItemVideoPlayView extends FrameLayout {

    public ListItemVideoPlayView(Context context) {
        this(context, null);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
