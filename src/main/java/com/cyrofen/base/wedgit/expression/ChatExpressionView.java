package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatExpressionView extends LinearLayout {

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
