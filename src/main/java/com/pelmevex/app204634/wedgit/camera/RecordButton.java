package com.pelmevex.app204634.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordButton extends View {

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
