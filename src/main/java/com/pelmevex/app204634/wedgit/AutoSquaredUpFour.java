package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoSquaredUpFour extends ViewGroup {

    public AutoSquaredUpFour(Context context) {
        this(context, null);
    }

    public AutoSquaredUpFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSquaredUpFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
