/*
 * Reports, on every change of the scroll position, whether the view has reached the end of its
 * content. The check compares the top of what is visible plus the view's height against the
 * measured height of the first child.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener, on each scroll, whether the bottom has been reached.
 */
public class CustomScrollView extends ScrollView {

    private ScrollToBottomListener mListener;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollToBottomLintener(ScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported while there is no child, and the listener hears false again and
        // again until the end is reached.
        if (mListener != null && getChildCount() > 0) {
            // Example: a child 2000 px high in a view 800 px high gives true once t reaches 1200,
            // because 1200 + 800 >= 2000.
            mListener.onScrollToBottom(t + getHeight() >= getChildAt(0).getMeasuredHeight());
        }
    }

    public interface ScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }
}
