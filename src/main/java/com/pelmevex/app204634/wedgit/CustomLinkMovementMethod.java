/*
 * Link movement method for TextViews that handles taps on links and, when a finger lift hits no
 * link, passes a click on to the text view's parent layout. Callers share one lazily created
 * instance.
 */
package com.pelmevex.app204634.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // super returns false when no link span took the event. Only ACTION_UP is forwarded, so
        // one tap produces one click; if the parent is not a ViewGroup, false is returned.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent vp = widget.getParent();
            if (vp instanceof ViewGroup) {
                return ((ViewGroup) vp).performClick();
            }
        }
        return result;
    }

    /**
     * The null check is unsynchronized, so all callers on the main thread share the first instance
     * created.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }

        return sInstance;
    }

}
