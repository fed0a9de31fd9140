package com.pelmevex.app204634.wedgit.camera.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SectionProgressBar extends View {

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
