package com.pelmevex.app204634.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class DoubleTapImageView extends AppCompatImageView {

    public DoubleTapImageView(Context context) {
        this(context, null);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
