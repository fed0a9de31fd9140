package com.pelmevex.app204634.wedgit.pailistvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PaiListVideoView extends FrameLayout {

    public PaiListVideoView(Context context) {
        this(context, null);
    }

    public PaiListVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaiListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
