package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AlignedImageView extends AppCompatImageView {

    public AlignType alignType;

    public AlignedImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlignedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs)
    {
        // Default alignment is BOTTOM.
        alignType = AlignType.BOTTOM;
    }

    /**
     * requestLayout leads to a new setFrame call, which reapplies the matrix for the new type.
     */
    public void setAlignType(AlignType alignType_) {
        alignType = alignType_;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (getScaleType() == ScaleType.MATRIX) {
            applyAlignment();
        }
        return changed;
    }

    /**
     * Scales the image to fill one axis and pins it to one edge. Example: a 200x100 frame and a
     * 50x50 image give yAxisFillScale 2 and xAxisFillScale 4.
     */
    public final void applyAlignment() {
        // Nothing to align until a drawable is set.
        if (getDrawable() == null) {
            return;
        }
        // The image is scaled to fill the frame on one axis and aligned on the other.
        Matrix matrix = getImageMatrix();
        // We want to reset before applying any translations so that the previous translation won't
        // accumulate.
        matrix.reset();
        float frameHeight = getHeight();
        float frameWidth = getWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();
        float imageWidth = getDrawable().getIntrinsicWidth();
        float yAxisFillScale = frameHeight / imageHeight;
        float xAxisFillScale = frameWidth / imageWidth;
        if (alignType == AlignType.LEFT) {
            matrix.postScale(yAxisFillScale, yAxisFillScale, 0, 0);
        } else if (alignType == AlignType.RIGHT) {
            // Moving the right edge to frameWidth first and then scaling about (frameWidth, 0)
            // keeps that edge fixed to the frame's right side.
            matrix.postTranslate(frameWidth - imageWidth, 0);
            matrix.postScale(yAxisFillScale, yAxisFillScale, frameWidth, 0);
        } else if (alignType == AlignType.BOTTOM) {
            // The bottom works the same way: a 50-high image in a 100-high frame shifts down by
            // 50, then scales about (0, 100).
            matrix.postTranslate(0, frameHeight - imageHeight);
            matrix.postScale(xAxisFillScale, xAxisFillScale, 0, frameHeight);
        } else {  // alignType == AlignType.TOP, or default
            // Scale to fill from the top (top-left aligned).
            matrix.postScale(xAxisFillScale, xAxisFillScale, 0, 0);
        }
        setImageMatrix(matrix);
    }

    public enum AlignType {
        LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);

        final int nativeInt;

        AlignType(int ni) {
            nativeInt = ni;
        }
    }
}
