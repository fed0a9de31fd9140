/*
 * Loads images into Fresco SimpleDraweeView widgets from URL strings, local file paths, ready Uris
 * and app resources, optionally with a decode-size hint, and builds ImagePipelineConfig objects
 * for starting Fresco. String sources go through getUriWithPath, which rewrites file-system paths.
 * Each load attaches a new controller that reuses the view's current one. Both config builders
 * install an OkHttp fetcher whose interceptor adds a User-Agent header and, when the static
 * imgReferer is set, a Referer header, and follows redirects itself. getFrescoConfigFix also
 * installs a decoder that stamps decoded static bitmaps with the screen density.
 */
package com.miterix.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedFactoryProvider;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactoryProvider;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.DefaultImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {
    /**
     * A null or empty url is ignored and the view keeps its current image; otherwise the string is
     * passed on without the path rewriting that getUriWithPath does.
     */
    public static void load(SimpleDraweeView simpleDraweeView, String url) {
        if (TextUtils.isEmpty(url))
            return;
        simpleDraweeView.setImageURI(Uri.parse("" + url));
    }

    public static Uri getUriWithPath(String path, Context context) {
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("/storage/") || path.startsWith("/data")) {
            return Uri.parse("file://" + context.getPackageName() + "/" + relpaceJING(path));
        } else {
            return Uri.parse("" + path);
        }
    }

    /**
     * Only '#' is encoded, because Uri.parse would otherwise read it as the start of a fragment
     * and cut the file name; other reserved characters are left as they are.
     */
    public static String relpaceJING(String path) {
        path = path.replace("#", "%23");
        return path;
    }

    public static void loadResize(SimpleDraweeView simpleDraweeView,
                                  String url, int width, int height) {
        if (TextUtils.isEmpty(url))
            return;
        // ResizeOptions gives the pipeline a target decode size in pixels, so large images are
        // decoded smaller before they reach the view.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(getUriWithPath(url, simpleDraweeView.getContext())).setResizeOptions(new ResizeOptions(width, height));
        // setOldController hands Fresco the controller already on the view so it can be reused,
        // and setAutoPlayAnimations starts GIF or WebP animations once they are loaded.
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(simpleDraweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(controller);
    }


    public static void loadResize(SimpleDraweeView simpleDraweeView, Uri url, int width, int height) {
        // Takes a ready Uri, so there is no empty check and no path rewriting.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(url).setResizeOptions(new ResizeOptions(width, height));
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(simpleDraweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(controller);
    }

    public static void loadGifResize(SimpleDraweeView simpleDraweeView, String url) {
        if (TextUtils.isEmpty(url))
            return;
        // Same as the string loadResize but with no ResizeOptions, so animated images are decoded
        // at full size and play automatically.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(getUriWithPath(url, simpleDraweeView.getContext()));
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(simpleDraweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(controller);
    }

    public static void loadLocalImage(Context mContext, SimpleDraweeView simpleDraweeView, int resourceId) {
        simpleDraweeView.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + resourceId));
    }

    public static void loadLocalImageResize(Context mContext, SimpleDraweeView simpleDraweeView, int resourceId, int width, int height) {

        // Asks the decoder for a preview frame when the resource is animated.
        ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions
                .newBuilder()
                .setDecodePreviewFrame(true)
                .build();
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("res://" + mContext.getPackageName() + "/" + resourceId))
                .setResizeOptions(new ResizeOptions(width, height))
                .setImageDecodeOptions(imageDecodeOptions);

        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(simpleDraweeView.getController())
                        .setAutoPlayAnimations(true)
                        .build();
        simpleDraweeView.setController(controller);
    }

    public static void cacheImage(Context context, String url) {

    }
    public static ImagePipelineConfig getOldVersionFrescoConfig(Context mContext, final String userAgent) {
        // Sets the custom OkHttp fetcher, downsampling, resize and rotate for network images, and
        // RGB_565 bitmaps (2 bytes per pixel instead of 4 for ARGB_8888); decoding stays at
        // Fresco's defaults.
        ImagePipelineConfig mConfig = ImagePipelineConfig.newBuilder(mContext)
                .setNetworkFetcher(new OkHttpNetworkFetcher(getFrescoOkHttpClient(userAgent)))
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        return mConfig;
    }

    public static ImagePipelineConfig getFrescoConfigFix(final Context mContext, final String userAgent) {
        //添加请求日志监听
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());

        // This config is used only as a source of pools, caches, executors and experiment flags
        // for building the decoder below; the returned config is built again at the end with the
        // same options plus the decoder and the network fetcher.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mContext)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setRequestListeners(listeners)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .build();

        ImageDecoder mDefaultImageDecoder;
        // Builds the platform decoder, bitmap factory and bitmap memory cache from this config's
        // pool factory and settings, because the animated factory below needs them as inputs.
        PlatformDecoder mPlatformDecoder = PlatformDecoderFactory.buildPlatformDecoder(config.getPoolFactory(), config.getExperiments().isGingerbreadDecoderEnabled());
        PlatformBitmapFactory mPlatformBitmapFactory = PlatformBitmapFactoryProvider.buildPlatformBitmapFactory(config.getPoolFactory(), mPlatformDecoder,
                new CloseableReferenceFactory(config.getCloseableReferenceLeakTracker()));
        CountingMemoryCache<CacheKey, CloseableImage> bitmapMemoryCache = config.getBitmapMemoryCacheFactory()
                .create(config.getBitmapMemoryCacheParamsSupplier(), config.getMemoryTrimmableRegistry(), config.getBitmapMemoryCacheTrimStrategy(),
                        config.getBitmapMemoryCacheEntryStateObserver());
        AnimatedFactory animatedFactory = AnimatedFactoryProvider.getAnimatedFactory(mPlatformBitmapFactory, config.getExecutorSupplier(), bitmapMemoryCache, config.getExperiments().shouldDownscaleFrameToDrawableDimensions(), config.getExecutorServiceForAnimatedImages());
        ImageDecoder gifImageDecoder = null;
        ImageDecoder webPImageDecoder = null;
        // When no animated factory is returned, the GIF and WebP decoders stay null and
        // DefaultImageDecoder gets neither.
        if (animatedFactory != null) {
            gifImageDecoder = animatedFactory.getGifDecoder();
            webPImageDecoder = animatedFactory.getWebPDecoder();
        }
        // Without an ImageDecoderConfig only the built-in formats are handled. With one, its
        // custom decoders are passed in, and its custom format checkers are registered below.
        if (config.getImageDecoderConfig() == null) {
            mDefaultImageDecoder = new DefaultImageDecoder(gifImageDecoder, webPImageDecoder, mPlatformDecoder) {
                @Override
                public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
                    // Decodes normally, then gives a static bitmap the screen's densityDpi, so
                    // drawing with density scaling treats one image pixel as one device pixel;
                    // animated and other results are returned unchanged.
                    CloseableImage closeableImage = super.decode(encodedImage, length, qualityInfo, options);
                    if (closeableImage instanceof CloseableStaticBitmap) {
                        CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) closeableImage;
                        Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                        if (bitmap != null) {
                            bitmap.setDensity(mContext.getResources().getDisplayMetrics().densityDpi);
                        }
                    }
                    return closeableImage;
                }
            };
        } else {
            mDefaultImageDecoder = new DefaultImageDecoder(gifImageDecoder, webPImageDecoder, mPlatformDecoder, config.getImageDecoderConfig().getCustomImageDecoders()) {
                @Override
                public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
                    // Same density stamping as the branch above, here with the custom decoders.
                    CloseableImage closeableImage = super.decode(encodedImage, length, qualityInfo, options);
                    if (closeableImage instanceof CloseableStaticBitmap) {
                        CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) closeableImage;
                        Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                        if (bitmap != null) {
                            bitmap.setDensity(mContext.getResources().getDisplayMetrics().densityDpi);
                        }
                    }
                    return closeableImage;
                }
            };
            // ImageFormatChecker is a process-wide singleton, so this registration affects every
            // later format check.
            ImageFormatChecker.getInstance().setCustomImageFormatCheckers(config.getImageDecoderConfig().getCustomImageFormats());
        }


        //给imagePipeLine添加该参数
        ImagePipelineConfig mConfig = ImagePipelineConfig.newBuilder(mContext)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setRequestListeners(listeners)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setImageDecoder(mDefaultImageDecoder)
                .setNetworkFetcher(new OkHttpNetworkFetcher(getFrescoOkHttpClient(userAgent)))
                .build();
        return mConfig;
    }

    /**
     * The interceptor reads this on every network request, so a new value applies to requests made
     * from then on; empty means no Referer header is sent.
     */
    public static String imgReferer = "";

    private static OkHttpClient getFrescoOkHttpClient(final String userAgent) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With automatic redirects off, 3xx responses reach the interceptor below, which follows
        // them itself.
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        //默认都会把user-agent放进去,如果需要referer的,可以自行添加
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // addHeader appends a value, so a User-Agent already on the incoming request is
                // kept alongside this one.
                Request.Builder currentRequestBuilder = originalRequest.newBuilder().addHeader("User-Agent", userAgent);

                if (!TextUtils.isEmpty(imgReferer)) {
                    currentRequestBuilder.addHeader("Referer", imgReferer);
                }

                Request currentRequest = currentRequestBuilder.build();
                Response originalResponse = chain.proceed(currentRequest);
                // Every URL requested in this chain is recorded. For a cycle A→B→A, B is fetched,
                // then A is found already visited, and B's redirect response is returned.
                Set<String> visitedUrls = new HashSet<>();
                visitedUrls.add(currentRequest.url().toString());
                // Loops only through continue after a followed redirect; each other path returns.
                while (true) {
                    switch (originalResponse.code()) {
                        case 300:
                        case 301:
                        case 302:
                        case 303:
                        case 307:
                        case 308:
                            // A missing or empty Location ends the loop with the 3xx response as
                            // it is.
                            String originalUrl = originalResponse.headers().get("Location");
                            if (TextUtils.isEmpty(originalUrl)) {
                                return originalResponse;
                            }
                            Uri originalUri = Uri.parse(originalUrl);
                            if (TextUtils.isEmpty(originalUri.getHost())) {
                                originalUrl = originalRequest.url().scheme() + "://" + originalRequest.url().host() + originalUrl;
                            }
                            // Only http or https targets that differ from the URL just requested
                            // and were not visited before are followed; otherwise the redirect
                            // response is returned.
                            if (originalUrl.startsWith("http") && !originalUrl.equals(originalResponse.request().url().toString()) && visitedUrls.add(originalUrl)) {
                                // Each follow-up starts from the first request, so it keeps that
                                // request's method and own headers and gets a User-Agent, but not
                                // the Referer, which was added only to the first built request.
                                // The previous response is closed before the next call so its
                                // connection is released.
                                Request newRequest = originalRequest.newBuilder().addHeader("User-Agent", userAgent).url(originalUrl).build();
                                originalResponse.close();
                                originalResponse = chain.proceed(newRequest);
                                continue;
                            }
                            // Leaves the switch for the return below, as do response codes that
                            // are not redirects.
                            break;
                    }
                    return originalResponse;
                }
            }
        });


        return builder.build();
    }

}
