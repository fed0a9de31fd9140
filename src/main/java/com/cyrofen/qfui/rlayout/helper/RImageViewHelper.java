/*
 * Adds circle or rounded-corner clipping for an ImageView on top of the RBaseHelper background.
 * isClipped tells the caller whether any clipping is needed, and getClipPath builds the path for
 * the current size from the shared corner radii.
 */
package com.cyrofen.qfui.rlayout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevex.app204634.R;

/**
 * Rounds the picture of an RImageView: the canvas is clipped to a rounded rectangle (or to a
 * circle when is_circle is set) before the image is drawn.
 */
public class RImageViewHelper extends RBaseHelper<ImageView> {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private boolean mIsCircle;

    public RImageViewHelper(Context context, ImageView view, AttributeSet attrs) {
        super(context, view, attrs);
        if (attrs != null) {
            // The attributes are obtained again because the base constructor already recycled its
            // TypedArray; is_circle alone does not create a background.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseView);
            mIsCircle = a.getBoolean(R.styleable.RBaseView_is_circle, false);
            a.recycle();
        }
    }

    public RImageViewHelper setCorner(float radius) {
        setCornerRadii(radius, radius, radius, radius);
        return this;
    }

    public RImageViewHelper setRadius(float radius) {
        return setCorner(radius);
    }

    public RImageViewHelper setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    /**
     * Returns false only when the view is not a circle and all four radii are zero, so the caller
     * can skip clipping.
     */
    public boolean isClipped() {
        if (mIsCircle) {
            return true;
        }
        for (float radius : mCornerRadii) {
            if (radius > 0) {
                return true;
            }
        }
        return false;
    }

    public Path getClipPath(int width, int height) {
        // One Path is reused, so each call overwrites the path returned by the previous call.
        mClipPath.reset();
        mRect.set(0, 0, width, height);
        if (mIsCircle) {
            // The circle is centred and fits the smaller side: 200x100 gives centre (100, 50) and
            // radius 50.
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, getRadii(), Path.Direction.CW);
        }
        return mClipPath;
    }
}
