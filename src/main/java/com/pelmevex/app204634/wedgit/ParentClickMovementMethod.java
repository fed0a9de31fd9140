/*
 * Lets a TextView keep its clickable link spans while passing other taps to its parent. Each touch
 * goes to LinkMovementMethod first. Only a finger-up event that it did not consume triggers
 * performClick on a ViewGroup parent.
 */
package com.pelmevex.app204634.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickMovementMethod extends LinkMovementMethod {
    /**
     * Lazily created shared instance; the class keeps no per-view state, so one object serves
     * every TextView.
     */
    public static ParentClickMovementMethod sInstance;

    public static ParentClickMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ParentClickMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // Let the parent take care of the click
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                // Returns the parent's click result, so the text view reports the event as handled
                // when the parent ran a click listener.
                return ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }
}
