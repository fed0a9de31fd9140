/*
 * Its only effect is the constant return value; width, height, rotation, format and timestamp are
 * never read.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.StreamingPreviewCallback

/**
 * Preview frames are received but not inspected.
 */
class LiveViewProviderCameraPreviewCallback : StreamingPreviewCallback {
    override fun onPreviewFrame(
        data: ByteArray?,
        width: Int,
        height: Int,
        rotation: Int,
        fmt: Int,
        timestamp: Long
    ): Boolean {
        // Returns true for every frame without looking at it.
        return true
    }
}
