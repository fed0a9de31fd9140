package com.cyrofen.qfui.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class EasyCountDownTextureView extends TextureView {

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
