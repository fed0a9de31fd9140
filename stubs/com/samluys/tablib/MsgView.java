// Stand-in for samluys' com.samluys.tablib.MsgView (JitPack-only, not served here): the small
// unread-count badge, a TextView.
package com.samluys.tablib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MsgView extends TextView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
