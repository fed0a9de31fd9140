/*
 * Loads circular avatar images through QfImage from a drawable resource, a URL string or a Uri.
 * Every overload goes through initAvatarOption, so they all share the same look and vary only in
 * the fallback drawable and cache use.
 */
package com.pelmevex.app204634.util

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.pelmevex.app204634.R
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage

object QfImageHelper {
    /**
     * 加载资源头像
     */
    fun loadAvatar(imageView: ImageView, @DrawableRes resId: Int) {
        QfImage.loadImage(
            imageView,
            resId,
            initAvatarOption()
        )
    }

    /**
     * 加载头像
     */
    fun loadAvatar(imageView: ImageView, url: String) {
        QfImage.loadImage(
            imageView,
            url,
            initAvatarOption()
        )
    }

    /**
     * 加载头像，指定默认图
     */
    fun loadAvatar(imageView: ImageView, url: String, @DrawableRes defaultRes: Int) {
        QfImage.loadImage(
            imageView,
            url,
            initAvatarOption(default = defaultRes)
        )
    }
    /**
     * 加载头像
     */
    fun loadAvatar(imageView: ImageView, uri: Uri) {
        QfImage.loadImage(
            imageView,
            uri,
            initAvatarOption()
        )
    }

    /**
     * Bypasses both the memory cache and the disk cache, so the Uri is decoded again on every
     * load.
     */
    fun loadAvatarWithNoCache(imageView: ImageView, uri: Uri) {
        QfImage.loadImage(
            imageView,
            uri,
            initAvatarOption(skipCache = true)
        )
    }

    fun loadAvatar(imageView: ImageView, uri: Uri, @DrawableRes defaultRes: Int) {
        QfImage.loadImage(
            imageView,
            uri,
            initAvatarOption(default = defaultRes)
        )
    }

    // region private method
    private fun initAvatarOption(
        @DrawableRes default: Int = R.mipmap.icon_default_avatar,
        skipCache: Boolean = false
    ): ImageOptions {
        // Builds the shared options: the same drawable serves as both placeholder and error image
        // (icon_default_avatar unless a default is given), the image is resized to 200×200,
        // cross-fade is enabled, and the image is circle-cropped. skipCache turns off both caches
        // together.
        return ImageOptions.placeholder(default)
            .errorImage(default)
            .override(200, 200)
            .crossFadeEnable(true)
            .circleCrop()
            .skipMemoryCache(skipCache)
            .skipDiskCache(skipCache)
            .build()
    }
    // endregion
}
