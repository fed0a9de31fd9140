/*
 * Scrolls the text inside its own bounds with the platform's scrolling movement method. It claims
 * the gesture from its parents at touch-down, but only when there is text to scroll.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that scrolls inside its own height (a long video description), keeping the scroll
 * gesture from its parents while it can still scroll.
 */
public class ScrollableTextView extends AppCompatTextView {

    public ScrollableTextView(Context context) {
        this(context, null);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without a movement method the text view would not scroll its own content on drag.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check is made only on down, for either direction. A text that fits its height lets
        // parents handle the gesture as usual. The parent's hold ends with the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && (canScrollVertically(1) || canScrollVertically(-1))) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
