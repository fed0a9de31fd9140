package com.pelmevex.app204634.wedgit.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
