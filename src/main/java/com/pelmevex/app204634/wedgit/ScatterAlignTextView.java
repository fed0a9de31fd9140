package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ScatterAlignTextView extends AppCompatTextView {

    public ScatterAlignTextView(Context context) {
        this(context, null);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
