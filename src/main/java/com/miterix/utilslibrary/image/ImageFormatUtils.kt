/*
 * Tells whether a drawable resource or a file path holds a GIF by decoding only the image header
 * and checking whether its MIME type contains "gif".
 */
package com.miterix.utilslibrary.image

import android.content.res.Resources
import android.graphics.BitmapFactory

import com.miterix.utilslibrary.StringUtils

object ImageFormatUtils {

    /**
     * 针对drawable中的图片资源，判断是否为Gif
     */
    fun isGif(resources: Resources?, id: Int): Boolean {
        val options = BitmapFactory.Options()
        // Bounds-only decoding allocates no pixels and only fills the header fields; outMimeType
        // stays null if decoding fails.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, id, options)
        val mimeType = options.outMimeType
        if (!StringUtils.isEmpty(mimeType)) {
            // For example, "image/gif" matches here.
            if (mimeType.contains("gif")) {
                return true
            }
        }
        return false
    }

    /**
     * Same header check as the resource overload, reading from a file path.
     */
    fun isGif(path: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val mimeType = options.outMimeType
        if (!StringUtils.isEmpty(mimeType)) {
            if (mimeType.contains("gif")) {
                return true
            }
        }
        return false
    }

}
