/*
 * WebView measured with its given width but an almost unbounded height limit, so it can take the
 * full height of its content.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SquareWebView extends WebView {
    public SquareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold, and
        // AT_MOST lets the content decide the height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
