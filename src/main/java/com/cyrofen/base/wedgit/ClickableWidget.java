/*
 * A plain FrameLayout whose three constructors all delegate to the three-argument one; it declares
 * OnWidgetClickListener but holds no listener or click handling of its own.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A widget whose taps are reported through {@link OnWidgetClickListener}.
 */
public class ClickableWidget extends FrameLayout {

    public ClickableWidget(Context context) {
        this(context, null);
    }

    public ClickableWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnWidgetClickListener {
        void onClick();
    }
}
