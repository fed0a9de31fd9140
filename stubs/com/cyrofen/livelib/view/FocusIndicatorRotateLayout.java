// Stand-in for the maker's live library view (closed live/camera SDK, not served here): the camera focus ring's
// holder, a plain frame; no focus indicator is drawn or rotated.
package com.cyrofen.livelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
