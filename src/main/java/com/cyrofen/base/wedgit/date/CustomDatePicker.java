package com.cyrofen.base.wedgit.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomDatePicker extends LinearLayout {

    public CustomDatePicker(Context context) {
        this(context, null);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
