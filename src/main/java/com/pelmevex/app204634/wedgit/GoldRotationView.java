package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoldRotationView extends View {

    public GoldRotationView(Context context) {
        this(context, null);
    }

    public GoldRotationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
