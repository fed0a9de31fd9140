package com.pelmevex.app204634.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        this(context, null);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
