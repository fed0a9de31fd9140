/*
 * Surface callback for camera streaming with empty create, change and destroy bodies; the frame
 * hook's texture id, sizes and matrix are never read.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.SurfaceTextureCallback

/**
 * Surface lifecycle events are ignored.
 */
class LiveViewProviderCameraSurfaceTextureCallback : SurfaceTextureCallback {
    override fun onSurfaceDestroyed() {

    }

    override fun onDrawFrame(p0: Int, p1: Int, p2: Int, p3: FloatArray?): Int {
        // Returns 0 for every frame without drawing anything.
        return 0
    }

    override fun onSurfaceCreated() {

    }

    override fun onSurfaceChanged(p0: Int, p1: Int) {

    }
}
