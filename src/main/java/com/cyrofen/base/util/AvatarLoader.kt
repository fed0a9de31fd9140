/*
 * Loads images into ImageViews through QfImage. Avatars get a circle crop, a cross-fade, and a
 * default avatar shown while loading and on error. Every avatar alias funnels into the three
 * loadAvatar overloads, which build their options through avatarOptions. The loadImage variants
 * skip those options and leave the shape to the view.
 */
package com.cyrofen.base.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.pelmevex.app204634.R
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage

/**
 * 头像加载：圆形裁剪，默认头像作占位图和失败图
 */
object AvatarLoader {

    /**
     * Both fields expose the object itself, so Java can write AvatarLoader.instance.load(...) or
     * AvatarLoader.loader.load(...) instead of INSTANCE.
     */
    @JvmField
    val instance: AvatarLoader = this

    @JvmField
    val loader: AvatarLoader = this

    fun loadAvatar(imageView: ImageView, url: String?) {
        QfImage.loadImage(imageView, url, avatarOptions(R.mipmap.icon_default_avatar))
    }

    fun loadAvatar(imageView: ImageView, uri: Uri?) {
        QfImage.loadImage(imageView, uri, avatarOptions(R.mipmap.icon_default_avatar))
    }

    fun loadAvatar(imageView: ImageView, uri: Uri?, @DrawableRes defaultRes: Int) {
        QfImage.loadImage(imageView, uri, avatarOptions(defaultRes))
    }

    fun loadAvatarUrl(imageView: ImageView, url: String?) {
        loadAvatar(imageView, url)
    }

    fun loadAvatarUri(imageView: ImageView, uri: Uri?) {
        loadAvatar(imageView, uri)
    }

    fun loadFromUrl(imageView: ImageView, url: String?) {
        loadAvatar(imageView, url)
    }

    fun loadFromUri(imageView: ImageView, uri: Uri?) {
        loadAvatar(imageView, uri)
    }

    fun load(imageView: ImageView, url: String?) {
        loadAvatar(imageView, url)
    }

    fun load(imageView: ImageView, uri: Uri?) {
        loadAvatar(imageView, uri)
    }

    @JvmStatic
    fun load(context: Context, imageView: ImageView, url: String?) {
        loadAvatar(imageView, url)
    }

    fun display(imageView: ImageView, url: String?) {
        loadAvatar(imageView, url)
    }

    fun display(imageView: ImageView, uri: Uri?) {
        loadAvatar(imageView, uri)
    }

    /**
     * 不裁剪，圆角等按控件自身设置
     */
    fun loadImage(imageView: ImageView, url: String?) {
        QfImage.loadImage(imageView, url)
    }

    fun loadImage(imageView: ImageView, uri: Uri?) {
        QfImage.loadImage(imageView, uri)
    }

    /**
     * The default image serves as both the placeholder and the error image, but there is no circle
     * crop or cross-fade.
     */
    fun loadImage(imageView: ImageView, uri: Uri?, @DrawableRes defaultRes: Int) {
        QfImage.loadImage(imageView, uri, ImageOptions.placeholder(defaultRes).errorImage(defaultRes).build())
    }

    fun loadWithPlaceholder(imageView: ImageView, uri: Uri?, @DrawableRes defaultRes: Int) {
        loadAvatar(imageView, uri, defaultRes)
    }

    /**
     * Builds a fresh ImageOptions on every call; defaultRes is used for both the placeholder and
     * the error image.
     */
    private fun avatarOptions(@DrawableRes defaultRes: Int): ImageOptions {
        return ImageOptions.placeholder(defaultRes)
            .errorImage(defaultRes)
            .circleCrop()
            .crossFadeEnable(true)
            .build()
    }
}
