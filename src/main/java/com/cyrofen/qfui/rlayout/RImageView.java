/*
 * Clips the image view's drawing to a path from RImageViewHelper whenever the helper reports
 * clipping as on. The helper is built from the view's attributes when the view is made, and
 * getHelper exposes it for changes at run time.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrofen.qfui.rlayout.helper.RImageViewHelper;

/**
 * An image view that draws its picture inside rounded corners (or a circle) set by attributes or
 * through {@link #getHelper()}.
 */
public class RImageView extends AppCompatImageView {

    private final RImageViewHelper mHelper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RImageViewHelper(context, this, attrs);
    }

    public RImageViewHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHelper != null && mHelper.isClipped()) {
            // Saving and restoring the canvas limits the clip to the picture, so anything drawn
            // afterwards is not cut.
            int save = canvas.save();
            // The path is asked for at the current width and height on every draw, so it follows
            // size changes.
            canvas.clipPath(mHelper.getClipPath(getWidth(), getHeight()));
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
