package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UserLevelRadarLayout extends FrameLayout {

    public UserLevelRadarLayout(Context context) {
        this(context, null);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
