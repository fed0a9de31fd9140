package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.WebView;

public class NestedScrollWebViewX5 extends WebView {

    public NestedScrollWebViewX5(Context context) {
        this(context, null);
    }

    public NestedScrollWebViewX5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWebViewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
