/*
 * An input extending PasteEditText. When its text can scroll vertically, it asks its parent not to
 * intercept the touch until the gesture ends, then lets PasteEditText handle the event as usual.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A paste input inside a scrolling page: while the input can scroll its own text, it keeps the
 * gesture from the page.
 */
public class HandleScrollPasteEditText extends PasteEditText {

    public HandleScrollPasteEditText(Context context) {
        this(context, null);
    }

    public HandleScrollPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked on each event, so when the text fits, the page scrolls as usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // True during the gesture and false on up or cancel, which frees the parent for the
            // next gesture.
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
