// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.widget.NativeAdContainer (closed SDK, not served
// here): the frame of a native ad in a layout.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
