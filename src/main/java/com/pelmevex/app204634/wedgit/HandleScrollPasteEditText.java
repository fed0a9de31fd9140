package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;

public class HandleScrollPasteEditText extends PasteEditText {

    public HandleScrollPasteEditText(Context context) {
        this(context, null);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
