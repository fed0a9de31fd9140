package com.pelmevex.app204634.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class DoubleTapTextView extends AppCompatTextView {

    public DoubleTapTextView(Context context) {
        this(context, null);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
