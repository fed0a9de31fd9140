package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class RollingNumberTextView extends AppCompatTextView {

    public RollingNumberTextView(Context context) {
        this(context, null);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
