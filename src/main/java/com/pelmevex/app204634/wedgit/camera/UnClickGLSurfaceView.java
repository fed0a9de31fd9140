/*
 * Renders like a normal GLSurfaceView but declines every touch.
 */
package com.pelmevex.app204634.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The camera preview surface; it takes no touches, so gestures reach the views over or under it.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        this(context, null);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event means this view gets no further events of that
        // gesture, and the parent's onTouchEvent is offered it instead.
        return false;
    }
}
