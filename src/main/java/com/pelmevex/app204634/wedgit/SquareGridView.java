package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SquareGridView extends GridView {

    public SquareGridView(Context context) {
        this(context, null);
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
