// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.MediaView (closed SDK, not served here): the place
// of an ad video in a layout; it stays empty.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
