/*
 * Carries image loading settings from the Builder to QfImage as read-only values. The values are
 * copied when build() runs, so later builder changes do not affect options already built. Setters
 * return the builder for chaining, and the many alias methods on the builder and the companion
 * forward to the same few setters. The resource and drawable forms of placeholder and error image
 * exclude each other, so the last call wins. Zero or false means unset, and QfImage then applies
 * no placeholder, error image, rounding or resize for that field.
 */
package com.quadalio.qfimage

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 图片加载参数，由Builder生成
 */
class ImageOptions private constructor(builder: Builder) {
    /**
     * 0 means none. QfImage checks placeholderDrawable before this id.
     */
    @DrawableRes
    val placeholderResId: Int = builder.placeholderResId
    val placeholderDrawable: Drawable? = builder.placeholderDrawable
    @DrawableRes
    val errorResId: Int = builder.errorResId
    val errorDrawable: Drawable? = builder.errorDrawable
    val centerCrop: Boolean = builder.centerCrop
    /**
     * When this is true, QfImage ignores roundCornerDp.
     */
    val circleCrop: Boolean = builder.circleCrop
    /**
     * QfImage converts this to pixels using the screen density.
     */
    val roundCornerDp: Int = builder.roundCornerDp
    /**
     * The size is used only when both width and height are above 0.
     */
    val overrideWidth: Int = builder.overrideWidth
    val overrideHeight: Int = builder.overrideHeight
    val crossFadeEnable: Boolean = builder.crossFadeEnable
    /**
     * Given in milliseconds; it takes effect only when crossFadeEnable is true.
     */
    val fadeDuration: Int = builder.fadeDuration
    val skipMemoryCache: Boolean = builder.skipMemoryCache
    /**
     * When true, Glide skips the disk cache entirely and Fresco disables its disk cache for the
     * request.
     */
    val skipDiskCache: Boolean = builder.skipDiskCache

    class Builder {
        internal var placeholderResId = 0
        internal var placeholderDrawable: Drawable? = null
        internal var errorResId = 0
        internal var errorDrawable: Drawable? = null
        internal var centerCrop = false
        internal var circleCrop = false
        internal var roundCornerDp = 0
        internal var overrideWidth = 0
        internal var overrideHeight = 0
        internal var crossFadeEnable = false
        /**
         * The 300 ms default stays even while cross-fade is off, so crossFadeEnable(true) alone
         * fades over 300 ms.
         */
        internal var fadeDuration = DEFAULT_FADE_DURATION
        internal var skipMemoryCache = false
        internal var skipDiskCache = false

        /**
         * 加载中显示的图，颜色资源也可以
         */
        fun placeholder(@DrawableRes resId: Int): Builder {
            placeholderResId = resId
            // Clearing the drawable lets this resource id take effect, since QfImage checks the
            // drawable first.
            placeholderDrawable = null
            return this
        }

        fun placeholder(drawable: Drawable?): Builder {
            placeholderDrawable = drawable
            // Resetting the id leaves a single placeholder source, so passing a null drawable
            // removes the placeholder altogether.
            placeholderResId = 0
            return this
        }

        /**
         * 加载失败显示的图
         */
        fun errorImage(@DrawableRes resId: Int): Builder {
            errorResId = resId
            errorDrawable = null
            return this
        }

        fun errorImage(drawable: Drawable?): Builder {
            errorDrawable = drawable
            errorResId = 0
            return this
        }

        fun centerCrop(): Builder {
            centerCrop = true
            return this
        }

        fun circleCrop(): Builder {
            circleCrop = true
            return this
        }

        /**
         * 圆角，单位dp
         */
        fun roundCornerDp(dp: Int): Builder {
            roundCornerDp = dp
            return this
        }

        /**
         * 按给定像素尺寸解码
         */
        fun override(width: Int, height: Int): Builder {
            overrideWidth = width
            overrideHeight = height
            return this
        }

        fun crossFadeEnable(enable: Boolean): Builder {
            crossFadeEnable = enable
            return this
        }

        /**
         * 渐显时长，毫秒，并打开渐显
         */
        fun fadeDuration(duration: Int): Builder {
            fadeDuration = duration
            crossFadeEnable = true
            return this
        }

        fun skipMemoryCache(skip: Boolean): Builder {
            skipMemoryCache = skip
            return this
        }

        fun skipDiskCache(skip: Boolean): Builder {
            skipDiskCache = skip
            return this
        }

        /**
         * Each build() copies the current values into a new ImageOptions.
         */
        fun build(): ImageOptions = ImageOptions(this)

        fun config(): ImageOptions = build()

        fun error(@DrawableRes resId: Int): Builder = errorImage(resId)

        fun error(drawable: Drawable?): Builder = errorImage(drawable)

        fun failure(drawable: Drawable?): Builder = errorImage(drawable)

        fun errorRes(@DrawableRes resId: Int): Builder = errorImage(resId)

        /**
         * Color resources go into the same resource id field as drawables.
         */
        fun errorColor(@ColorRes colorRes: Int): Builder = errorImage(colorRes)

        fun loading(drawable: Drawable?): Builder = placeholder(drawable)

        fun placeholderDrawable(drawable: Drawable?): Builder = placeholder(drawable)

        fun placeholderRes(@DrawableRes resId: Int): Builder = placeholder(resId)

        fun placeholderImage(@DrawableRes resId: Int): Builder = placeholder(resId)

        fun withPlaceholder(@DrawableRes resId: Int): Builder = placeholder(resId)

        fun placeholderColor(@ColorRes colorRes: Int): Builder = placeholder(colorRes)

        fun color(@ColorRes colorRes: Int): Builder = placeholder(colorRes)

        fun radius(dp: Int): Builder = roundCornerDp(dp)

        fun cornerRadius(dp: Int): Builder = roundCornerDp(dp)

        fun resize(width: Int, height: Int): Builder = override(width, height)

        fun crop(): Builder = centerCrop()

        /**
         * Unlike crop(), crop(enable) can also turn centerCrop off.
         */
        fun crop(enable: Boolean): Builder = centerCrop(enable)

        fun centerCrop(enable: Boolean): Builder {
            centerCrop = enable
            return this
        }

        fun circleCrop(enable: Boolean): Builder {
            circleCrop = enable
            return this
        }

        fun crossFade(enable: Boolean): Builder = crossFadeEnable(enable)

        /**
         * 不渐显
         */
        fun dontAnimate(): Builder {
            // The fade duration is kept, so a later crossFade(true) uses it again.
            crossFadeEnable = false
            return this
        }

        /**
         * 常用默认：居中裁剪并渐显
         */
        fun applyDefaults(): Builder {
            // All other fields keep their values.
            centerCrop = true
            crossFadeEnable = true
            return this
        }
    }

    companion object {
        const val DEFAULT_FADE_DURATION = 300

        /**
         * DEFAULT, defaults, factory and companion all refer to this companion object itself. They
         * give Java code a static field through which to call the factory methods.
         */
        @JvmField
        val DEFAULT = this

        @JvmField
        val defaults = this

        @JvmField
        val factory = this

        @JvmField
        val companion = this

        /**
         * 每次取都是新的Builder
         */
        val builder: Builder
            get() = Builder()

        /**
         * builder(), newBuilder(), create() and option() each return a fresh Builder with default
         * values.
         */
        fun builder(): Builder = Builder()

        fun newBuilder(): Builder = Builder()

        fun create(): Builder = Builder()

        fun option(): Builder = Builder()

        /**
         * These shortcuts start a new Builder and apply one setter, leaving the rest for chaining.
         */
        fun placeholderColor(@ColorRes colorRes: Int): Builder = Builder().placeholder(colorRes)

        fun placeholderImage(@DrawableRes resId: Int): Builder = Builder().placeholder(resId)

        fun withPlaceholder(@DrawableRes resId: Int): Builder = Builder().placeholder(resId)

        fun loading(drawable: Drawable?): Builder = Builder().placeholder(drawable)

        fun cornerRadius(dp: Int): Builder = Builder().roundCornerDp(dp)

        fun placeholder(@DrawableRes resId: Int): Builder = Builder().placeholder(resId)

        fun placeholder(drawable: Drawable?): Builder = Builder().placeholder(drawable)

        fun errorImage(@DrawableRes resId: Int): Builder = Builder().errorImage(resId)

        fun errorImage(drawable: Drawable?): Builder = Builder().errorImage(drawable)

        fun centerCrop(): Builder = Builder().centerCrop()

        fun crossFadeEnable(enable: Boolean): Builder = Builder().crossFadeEnable(enable)
    }
}
