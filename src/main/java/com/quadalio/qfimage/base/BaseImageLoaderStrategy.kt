package com.quadalio.qfimage.base

import android.net.Uri
import android.widget.ImageView
import com.quadalio.qfimage.ImageOptions
import java.io.File

/**
 * 图片加载策略
 */
interface BaseImageLoaderStrategy {
    /**
     * @param imageView 要展现图片的ImageView
     * @param file      要加载的File
     */
    fun loadImage(imageView: ImageView, file: File)

    /**
     * @param imageView 要展现图片的ImageView
     * @param file      要加载的File
     * @param options   设置图片属性Option
     */
    fun loadImage(imageView: ImageView, file: File,
                  options: ImageOptions)

    /**
     * @param imageView 要展现图片的ImageView
     * @param resId     要加载的图片的资源id
     */
    fun loadImage(imageView: ImageView, resId: Int)

    /**
     * @param imageView 要展现图片的ImageView
     * @param resId     要加载的图片的资源id
     * @param options   设置图片属性Option
     */
    fun loadImage(imageView: ImageView, resId: Int,
                  options: ImageOptions)

    /**
     * @param imageView 要展现图片的ImageView
     * @param uri       要加载的Uri
     */
    fun loadImage(imageView: ImageView, uri: Uri)

    /**
     * @param imageView 要展现图片的ImageView
     * @param uri       要加载的Uri
     * @param options   设置图片属性Option
     */
    fun loadImage(imageView: ImageView, uri: Uri,
                  options: ImageOptions)

    /**
     * @param imageView 要展现图片的ImageView
     * @param url       要加载网络图片的url
     */
    fun loadImage(imageView: ImageView, url: String)

    /**
     * @param imageView 要展现图片的ImageView
     * @param url       要加载网络图片的url
     * @param options   设置图片属性Option
     */
    fun loadImage(imageView: ImageView, url: String,
                  options: ImageOptions)

    /**
     * 设置缓存大小
     */
    fun setDiskCacheSize(cacheSize: Long)
}
