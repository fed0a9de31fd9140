/*
 * Loads images into ImageViews from urls, resource ids, Uris or files, using Fresco for
 * SimpleDraweeView and Glide for every other view. Each loadImage overload either turns its source
 * into a Uri for frescoLoad or passes it as a model to glideLoad. The many load, display and
 * similar methods only forward to those overloads. The shared state is the header map and the
 * default placeholder and error images set by init. glideLoad attaches the headers to http urls,
 * and frescoLoad reads the Referer from them. init initializes Fresco once and can be called again
 * to change the defaults.
 */
package com.quadalio.qfimage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.cyrofen.base.util.AvatarLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.miterix.imageloader.ImageLoader
import java.io.File

/**
 * 图片加载入口：SimpleDraweeView走Fresco，其他ImageView走Glide
 */
object QfImage {

    /**
     * The object itself, exposed as a static field for Java callers.
     */
    @JvmField
    val instance: QfImage = this

    /**
     * 网络图片请求附带的请求头，如Referer
     */
    private var headers: MutableMap<String, String> = LinkedHashMap()

    /**
     * 未指定时使用的占位图和失败图
     */
    private var defaultPlaceholderResId = 0
    /**
     * 0 means none. These defaults reach only Glide loads made without options.
     */
    private var defaultErrorResId = 0

    @JvmStatic
    fun getInstance(): QfImage = this

    @JvmStatic
    fun getHeaders(): MutableMap<String, String> = headers

    /**
     * 请求头交给调用方持有，之后放入的值（如Referer）也会带上
     */
    @JvmStatic
    fun setHeaders(headers: MutableMap<String, String>) {
        this.headers = headers
    }

    /**
     * 初始化Fresco，并设置默认的占位图和失败图
     */
    @JvmStatic
    fun init(context: Context, @DrawableRes placeholderResId: Int, @DrawableRes errorResId: Int) {
        // Fresco is initialized only once, with its configuration from ImageLoader; the defaults
        // are replaced on every call.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImageLoader.getFrescoConfigFix(context, ""))
        }
        defaultPlaceholderResId = placeholderResId
        defaultErrorResId = errorResId
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        loadImage(imageView, url, null)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, options: ImageOptions?) {
        if (imageView is SimpleDraweeView) {
            // A null or empty url becomes Uri.EMPTY for Fresco, while Glide receives the string,
            // or null, as its model.
            val uri = if (url.isNullOrEmpty()) Uri.EMPTY else ImageLoader.getUriWithPath(url, imageView.context)
            frescoLoad(imageView, uri, options)
        } else {
            glideLoad(imageView, url, options)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        loadImage(imageView, resId, null)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int, options: ImageOptions?) {
        if (imageView is SimpleDraweeView) {
            frescoLoad(imageView, Uri.parse("res://" + imageView.context.packageName + "/" + resId), options)
        } else {
            glideLoad(imageView, resId, options)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, uri: Uri?) {
        loadImage(imageView, uri, null)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, uri: Uri?, options: ImageOptions?) {
        if (imageView is SimpleDraweeView) {
            // A null Uri becomes Uri.EMPTY for Fresco, and the file overload below does the same;
            // Glide gets the null model itself.
            frescoLoad(imageView, uri ?: Uri.EMPTY, options)
        } else {
            glideLoad(imageView, uri, options)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, file: File?) {
        loadImage(imageView, file, null)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, file: File?, options: ImageOptions?) {
        if (imageView is SimpleDraweeView) {
            frescoLoad(imageView, if (file == null) Uri.EMPTY else Uri.fromFile(file), options)
        } else {
            glideLoad(imageView, file, options)
        }
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?) = loadImage(imageView, url, null)

    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    @JvmStatic
    fun load(imageView: ImageView, uri: Uri?) = loadImage(imageView, uri, null)

    @JvmStatic
    fun load(imageView: ImageView, uri: Uri?, options: ImageOptions?) = loadImage(imageView, uri, options)

    /**
     * 按width*height像素解码
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, width: Int, height: Int) =
        loadImage(imageView, url, ImageOptions.Builder().override(width, height).build())

    @JvmStatic
    fun display(imageView: ImageView, url: String?) = loadImage(imageView, url, null)

    @JvmStatic
    fun display(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    @JvmStatic
    fun displayImage(imageView: ImageView, url: String?) = loadImage(imageView, url, null)

    @JvmStatic
    fun displayImage(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    /**
     * Options are always passed here, so a 0 for placeholder or error means none at all, not the
     * init defaults.
     */
    @JvmStatic
    fun displayImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
        loadImage(imageView, url, ImageOptions.placeholder(placeholder).errorImage(error).build())

    @JvmStatic
    fun displayUrl(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    @JvmStatic
    fun loadUrl(imageView: ImageView, url: String?) = loadImage(imageView, url, null)

    @JvmStatic
    fun loadUrl(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    @JvmStatic
    fun loadUrlWithOptions(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    @JvmStatic
    fun loadWithOptions(imageView: ImageView, url: String?, options: ImageOptions?) = loadImage(imageView, url, options)

    /**
     * 本地文件路径
     */
    @JvmStatic
    fun loadPath(imageView: ImageView, path: String?) = loadImage(imageView, if (path == null) null else File(path), null)

    @JvmStatic
    fun loadUri(imageView: ImageView, uri: Uri?) = loadImage(imageView, uri, null)

    @JvmStatic
    fun loadUri(imageView: ImageView, uri: Uri?, options: ImageOptions?) = loadImage(imageView, uri, options)

    @JvmStatic
    fun loadResource(imageView: ImageView, @DrawableRes resId: Int) = loadImage(imageView, resId, null)

    @JvmStatic
    fun loadResource(imageView: ImageView, @DrawableRes resId: Int, options: ImageOptions?) = loadImage(imageView, resId, options)

    @JvmStatic
    fun displayResource(imageView: ImageView, @DrawableRes resId: Int) = loadImage(imageView, resId, null)

    @JvmStatic
    fun displayResource(imageView: ImageView, @DrawableRes resId: Int, options: ImageOptions?) = loadImage(imageView, resId, options)

    @JvmStatic
    fun displayResource(imageView: ImageView, uri: Uri?) = loadImage(imageView, uri, null)

    @JvmStatic
    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) = loadImage(imageView, resId, null)

    /**
     * Avatars go to AvatarLoader with the view and the url only.
     */
    @JvmStatic
    fun loadAvatar(context: Context, imageView: ImageView, url: String?) = AvatarLoader.loadAvatar(imageView, url)

    @JvmStatic
    fun displayAvatar(context: Context, imageView: ImageView, url: String?) = AvatarLoader.loadAvatar(imageView, url)

    /**
     * 本地路径中的#转义，供拼成file://地址
     */
    @JvmStatic
    fun formatLocalPath(path: String): String = ImageLoader.relpaceJING(path)

    private fun glideLoad(imageView: ImageView, model: Any?, options: ImageOptions?) {
        val context = imageView.context
        // No request is started for an activity that is finishing or destroyed.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        var requestOptions = RequestOptions()
        // Without options only the init defaults apply: there is no transform, resize, cache
        // change or fade.
        if (options == null) {
            if (defaultPlaceholderResId != 0) {
                requestOptions = requestOptions.placeholder(defaultPlaceholderResId)
            }
            if (defaultErrorResId != 0) {
                requestOptions = requestOptions.error(defaultErrorResId)
            }
        } else {
            // A drawable wins over a resource id, which matches the builder, where setting one
            // clears the other.
            if (options.placeholderDrawable != null) {
                requestOptions = requestOptions.placeholder(options.placeholderDrawable)
            } else if (options.placeholderResId != 0) {
                requestOptions = requestOptions.placeholder(options.placeholderResId)
            }
            if (options.errorDrawable != null) {
                requestOptions = requestOptions.error(options.errorDrawable)
            } else if (options.errorResId != 0) {
                requestOptions = requestOptions.error(options.errorResId)
            }
            // Order matters here: the center crop runs first, then the circle or rounded corners
            // are cut from the cropped bitmap.
            val transformations = ArrayList<Transformation<Bitmap>>()
            if (options.centerCrop) {
                transformations.add(CenterCrop())
            }
            if (options.circleCrop) {
                transformations.add(CircleCrop())
            } else if (options.roundCornerDp > 0) {
                // This converts dp to pixels, rounded to the nearest value. At density 2.75, 8 dp
                // gives 22 + 0.5, which truncates to 22; 10 dp gives 27.5 + 0.5 = 28.
                val radius = (options.roundCornerDp * context.resources.displayMetrics.density + 0.5f).toInt()
                transformations.add(RoundedCorners(radius))
            }
            // A single transformation is applied directly, two are combined with
            // MultiTransformation, and none adds no transform.
            if (transformations.size == 1) {
                requestOptions = requestOptions.transform(transformations[0])
            } else if (transformations.size > 1) {
                requestOptions = requestOptions.transform(MultiTransformation(transformations))
            }
            if (options.overrideWidth > 0 && options.overrideHeight > 0) {
                requestOptions = requestOptions.override(options.overrideWidth, options.overrideHeight)
            }
            // skipMemoryCache is always set from the options, but the disk cache changes only when
            // skipDiskCache is true.
            requestOptions = requestOptions.skipMemoryCache(options.skipMemoryCache)
            if (options.skipDiskCache) {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
        }
        // Only string models starting with http, which also covers https, get the headers, wrapped
        // in a GlideUrl. Uri, File and resource models are loaded as given.
        val glideModel = if (model is String && headers.isNotEmpty() && model.startsWith("http")) {
            val lazyHeaders = LazyHeaders.Builder()
            for ((key, value) in headers) {
                lazyHeaders.addHeader(key, value)
            }
            GlideUrl(model, lazyHeaders.build())
        } else {
            model
        }
        // Glide.with(imageView) binds the request to the view's lifecycle, and into() replaces any
        // earlier request on that view.
        var request = Glide.with(imageView).load(glideModel).apply(requestOptions)
        // No transition is set unless cross-fade is on in the options.
        if (options != null && options.crossFadeEnable) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(options.fadeDuration))
        }
        request.into(imageView)
    }

    private fun frescoLoad(draweeView: SimpleDraweeView, uri: Uri, options: ImageOptions?) {
        // Fresco's network client reads the referer from ImageLoader.imgReferer.
        headers["Referer"]?.let { ImageLoader.imgReferer = it }
        // The Referer above is copied only when present, so removing it from the map leaves the
        // last copied value in ImageLoader.
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Without options the view's hierarchy is left as it is, so placeholders and scaling set
        // in the layout or by earlier loads stay.
        if (options != null) {
            // Hierarchy changes stay on the view, and a later load changes only what its own
            // options set. For example, centerCrop false does not undo an earlier CENTER_CROP.
            val hierarchy = draweeView.hierarchy
            if (options.placeholderDrawable != null) {
                hierarchy.setPlaceholderImage(options.placeholderDrawable)
            } else if (options.placeholderResId != 0) {
                hierarchy.setPlaceholderImage(options.placeholderResId)
            }
            if (options.errorDrawable != null) {
                hierarchy.setFailureImage(options.errorDrawable)
            } else if (options.errorResId != 0) {
                hierarchy.setFailureImage(options.errorResId)
            }
            if (options.centerCrop) {
                hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            }
            if (options.circleCrop) {
                hierarchy.roundingParams = RoundingParams.asCircle()
            } else if (options.roundCornerDp > 0) {
                // Fresco takes the radius as a float in pixels, so no rounding is done here.
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                    options.roundCornerDp * draweeView.resources.displayMetrics.density
                )
            }
            // With options present, cross-fade off means a fade of 0, so the image appears at
            // once.
            hierarchy.fadeDuration = if (options.crossFadeEnable) options.fadeDuration else 0
            if (options.overrideWidth > 0 && options.overrideHeight > 0) {
                // ResizeOptions asks Fresco to decode at about this size instead of the full
                // image.
                requestBuilder.resizeOptions = ResizeOptions(options.overrideWidth, options.overrideHeight)
            }
            if (options.skipMemoryCache) {
                requestBuilder.disableMemoryCache()
            }
            if (options.skipDiskCache) {
                requestBuilder.disableDiskCache()
            }
        }
        draweeView.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(requestBuilder.build())
            .setOldController(draweeView.controller)
            .setAutoPlayAnimations(true)
            .build()
    }
}

/**
 * 按lambda里设置的参数加载
 */
fun ImageView.loadImage(uri: Uri?, block: ImageOptions.Builder.() -> Unit) {
    // The block runs on a fresh builder, so options are never null here and Glide loads never fall
    // back to the init defaults.
    QfImage.loadImage(this, uri, ImageOptions.Builder().apply(block).build())
}
