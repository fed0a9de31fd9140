/*
 * RelativeLayout that reports each event reaching its intercept step to an optional listener, then
 * intercepts as a plain RelativeLayout would, returning false when the superclass throws
 * IllegalArgumentException.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class QfRelativeLayout extends RelativeLayout {
    public QfRelativeLayout(Context context) {
        super(context);
    }

    public QfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null means no reports; the listener is called before interception is decided, so it sees the
     * event even when the superclass then throws.
     */
    public TouchListener touchListener;

    public interface TouchListener {
        void onTouch(MotionEvent ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        //捕获父类可能抛出的 IllegalArgumentException
        try {
            if (touchListener!=null){
                touchListener.onTouch(ev);
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event to the children.
            return false;
        }
    }
}
