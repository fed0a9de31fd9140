/*
 * Passes touch events to a ScaleGestureDetector and turns each scale step into a zoom rate for the
 * listener. onScaleBegin records the span at which the pinch starts. onScale then compares the
 * current span with it through rate.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Two-finger pinch over the camera preview zooms. The listener gets a factor in [-1, 1] relative to
 * the span at the start of the pinch: spreading the fingers to twice the span gives 1, closing
 * them to half gives -1.
 */
public class ZoomGestureDetector {

    public interface OnZoomListener {
        void onZoom(float rate);
    }

    private final ScaleGestureDetector detector;
    private float startSpan;
    private OnZoomListener listener;

    public ZoomGestureDetector(Context context) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // Every rate in this pinch is measured against this span, not against the previous
                // step.
                startSpan = d.getCurrentSpan();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The step is dropped when there is no listener or the start span isn't positive.
                if (listener != null && startSpan > 0) {
                    listener.onZoom(rate(startSpan, d.getCurrentSpan()));
                }
                return false;
            }
        });
    }

    /** Zoom factor for a pinch from {@code start} to {@code current} span. */
    static float rate(float start, float current) {
        if (start <= 0 || current <= 0) {
            return 0f;
        }
        // Growing and shrinking are mirrored so that doubling and halving give equal magnitudes.
        // Starting from 100, a span of 150 gives 0.5, 80 gives -0.25 and 50 gives -1.
        float r = current >= start ? current / start - 1f : 1f - start / current;
        // Beyond double or half the span, the rate stays at ±1: 400 from a start of 100 would give
        // 3 and becomes 1.
        return Math.max(-1f, Math.min(1f, r));
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
