// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.SurfaceTextureCallback
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public interface SurfaceTextureCallback {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix);
}
