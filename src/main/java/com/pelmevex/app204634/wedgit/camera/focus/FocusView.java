package com.pelmevex.app204634.wedgit.camera.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
