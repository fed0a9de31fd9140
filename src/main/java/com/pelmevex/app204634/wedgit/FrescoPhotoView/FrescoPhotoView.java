/*
 * Shows a remote image in a zoomable photo view, fetched through the Fresco image pipeline, and
 * paints a black screen with a pulsing white circle until the bitmap is ready. Construction stores
 * the context and url, then initialize builds the paint, a single-thread executor and a
 * ProgressLoader, and starts loadUrl when a url is given. Pipeline results arrive on that
 * executor, are copied and posted to the UI thread. There the bitmap is set, the loading flag is
 * cleared and, if Fresco's main disk cache holds the encoded image, a long press is wired to save
 * it. The loading and circleRadius fields are shared by onDraw, the animation listener and the
 * result callback.
 */
package com.pelmevex.app204634.wedgit.FrescoPhotoView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app204634.wedgit.photoview.PhotoView;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.cyrofen.base.wedgit.dialog.ProgressLoader;
import com.miterix.utilslibrary.DensityUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FrescoPhotoView extends PhotoView {

    /**
     * True from construction, so the first draw shows the overlay; only the posted result handler
     * clears it, through hideLoading.
     */
    public boolean loading = true;
    /**
     * Zero means no pulse animation is running; otherwise it holds the animator's current value in
     * pixels.
     */
    public float circleRadius = 0.0f;
    public Paint paint;
    public Context context;
    /**
     * Single thread on which the pipeline delivers this view's subscriber callbacks; each view
     * creates its own.
     */
    public ExecutorService executor;

    public String url;

    public ProgressLoader imageSaver;

    public FrescoPhotoView(Context context, AttributeSet attrs) {
        // Passes an empty url, for which initialize starts no load.
        this(context, attrs, "");
    }

    public FrescoPhotoView(Context context, AttributeSet attrs, String url) {
        this(context, attrs, 0, url);
    }

    /**
     * The invalidate makes the next onDraw paint the overlay and, while circleRadius is zero,
     * start the pulse.
     */
    public void showLoading() {
        loading = true;
        this.invalidate();
    }

    /**
     * Uri.parse needs a non-null url; initialize calls this only when the url is non-empty.
     */
    public final void loadUrl() {
        showLoading();
        loadBitmap(context, Uri.parse(url));
    }

    /**
     * Must run before the first draw because onDraw uses paint, and the executor must exist before
     * loadUrl subscribes on it.
     */
    public final void initialize() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setBackgroundColor(Color.BLACK);
        executor = Executors.newSingleThreadExecutor();
        imageSaver = new ProgressLoader(getContext());
        if (url != null && url.length() > 0) {
            loadUrl();
        }
    }

    public FrescoPhotoView(Context context, AttributeSet attrs, int defStyle,
                           String url) {
        super(context, attrs, defStyle);

        this.context = context;
        this.url = url;

        initialize();
    }

    /**
     * The radius goes from a twentieth of the screen width to a fortieth and back every 1500 ms;
     * on a 1080 px wide screen that is 54, 27, 54.
     */
    public final void startCircleAnimation() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "circle",
                DensityUtil.getScreenWidth(this.context) / 20f,
                DensityUtil.getScreenWidth(this.context) / 40f,
                DensityUtil.getScreenWidth(this.context) / 20f).setDuration(
                1500);
        // A repeat count of -1 repeats the pulse until loading ends or the view is detached.
        animator.setRepeatCount(-1);
        animator.start();
        animator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Resetting the radius to zero lets a later showLoading start a fresh
                        // animation from onDraw.
                        if (!loading || getWindowToken() == null) {
                            circleRadius = 0;
                            animation.cancel();
                            return;
                        }
                        circleRadius = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
    }

    public final void hideLoading() {
        loading = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // 忽略绘制异常
        }
        // While loading, the black rectangle covers whatever super drew; it spans the screen's
        // size from the view's origin, not the view's own bounds.
        if (loading) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, 0, DensityUtil.getScreenWidth(this.context),
                    DensityUtil.getScreenHeight(this.context), paint);
            // A zero radius means no animation is running; while one runs, the radius
            // stays non-zero, so only one animation is created at a time.
            if (circleRadius == 0) {
                startCircleAnimation();
            } else {
                paint.setColor(Color.WHITE);
                // The circle is centered on the screen's midpoint in view coordinates, which
                // matches the view's center only when the view fills the screen.
                canvas.drawCircle(
                        DensityUtil.getScreenWidth(this.context) * 0.5f,
                        DensityUtil.getScreenHeight(this.context) * 0.5f,
                        circleRadius, paint);
            }
        }
    }

    /**
     * Decoded bitmaps from the pipeline pass through this subscriber; a failure leaves loading
     * set, so the overlay and pulse stay.
     */
    public void loadBitmap(Context context, Uri uri) {
        loadWithListener(context, uri, new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // Closing the data source releases the request's resources; nothing else reacts to
                // the failure.
                dataSource.close();

            }

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                // Intermediate results of a progressive decode are ignored; only the final one is
                // shown.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableBitmap> imageReference = dataSource.getResult();
                if (imageReference != null) {
                    // Both the result reference and its clone are closed in the finally block,
                    // after the copy below has been made.
                    CloseableReference<CloseableBitmap> closeableReference = imageReference.clone();
                    try {
                        final Bitmap source = closeableReference.get().getUnderlyingBitmap();
                        if (source != null && !source.isRecycled()) {
                            // The pooled bitmap may be reused once the references close, so the
                            // UI thread gets its own copy.
                            final Bitmap bitmap = source.copy(source.getConfig(), false);
                            // Subscriber callbacks run on the executor thread, so the view changes
                            // are posted to the UI thread.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(bitmap);
                                    getAttacher().fromForum();
                                    hideLoading();
                                    // 获取本地文件 保存 Bitmap
                                    ImageRequest imagerequest = ImageRequest.fromUri(url);
                                    // The cache key is derived from the url, so the lookup finds
                                    // the encoded file the pipeline stored for this image; a null
                                    // resource means it is not on disk, and no long-press save is
                                    // set up.
                                    CacheKey mainCacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imagerequest, this);
                                    FileBinaryResource fileResource = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(mainCacheKey);
                                    if (fileResource == null) {
                                        return;
                                    }
                                    final File file = fileResource.getFile();
                                    String file_name = file.getName();
                                    File newFile = new File(file_name.substring(0, file_name.length() - 3) + "jpg");
                                    file.renameTo(newFile);
                                    getAttacher().setOnLongClickListener(new OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            // The long press hands the cached file and the url to
                                            // the ProgressLoader; returning false leaves the event
                                            // unconsumed.
                                            imageSaver.saveImage(file, url);
                                            imageSaver.dismiss();
                                            return false;
                                        }
                                    });
                                }
                            });
                        }
                    } finally {
                        imageReference.close();
                        closeableReference.close();
                    }

                }
            }
        });
    }

    /**
     * Builds a default request for the uri, fetches the decoded image with the context as caller
     * context, and delivers the subscriber's callbacks on the executor.
     */
    public void loadWithListener(Context context, Uri uri, DataSubscriber subscriber) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        ImagePipeline fetcher = Fresco.getImagePipeline();
        DataSource dataSource = fetcher.fetchDecodedImage(imageRequest, context);
        dataSource.subscribe(subscriber, executor);
    }
}
