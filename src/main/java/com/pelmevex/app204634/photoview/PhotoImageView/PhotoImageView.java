/*
 * Shows one picture in the zoomable photo view, taken from a URL or a local path. setImagePath
 * sends URLs to loadImage, where Glide downloads the file and then calls showImage; local paths go
 * to showImage straight away. showImage decodes the file downsampled, records currentPath, calls
 * fromForum on the attacher for long pictures and tells the file-ready listener. currentPath also
 * lets a listener set later hear of a picture already shown, and it enables the long-press
 * fallback.
 */
package com.pelmevex.app204634.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrofen.base.wedgit.listener.FileReadyListener;
import com.cyrofen.base.wedgit.listener.OnOutsidePhotoTapListener;
import com.cyrofen.base.wedgit.listener.OnPhotoTapListener;
import com.pelmevex.app204634.wedgit.photoview.PhotoView;
import com.pelmevex.app204634.wedgit.photoview.PhotoViewAttacher;

import java.io.File;

/**
 * Full-screen picture of the photo viewer. {@link #loadImage(String)} downloads the picture to the
 * image cache, shows it zoomable, and then reports the local file through {@link FileReadyListener}
 * (only then may it be saved: long press is wired by the caller at that point). Local paths show
 * directly. Taps on the picture and around it go to their listeners.
 */
public class PhotoImageView extends PhotoView {

    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    /**
     * The longest side a decoded bitmap may keep; sampleSize halves the picture until both sides
     * fit.
     */
    private static final int MAX_SIDE = 4096;

    private FileReadyListener onFileReadyListener;
    private OnImageLongClickListener onImageLongClickListener;
    private String currentPath;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The caller's image long-click listener takes precedence. The file-ready listener is
        // asked only once a file has been shown and currentPath is set.
        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onImageLongClickListener != null) {
                    onImageLongClickListener.onImageLongClick();
                    return true;
                }
                if (onFileReadyListener != null && currentPath != null) {
                    onFileReadyListener.onImageLongClick();
                    return true;
                }
                return false;
            }
        });
    }

    /** Shows a local file path directly, or downloads a URL first. */
    public void setImagePath(String pathOrUrl) {
        if (pathOrUrl == null) {
            return;
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            loadImage(pathOrUrl);
        } else {
            showImage(pathOrUrl.startsWith("file://") ? pathOrUrl.substring(7) : pathOrUrl, true);
        }
    }

    public void loadImage(String url) {
        if (url == null) {
            return;
        }
        // downloadOnly yields the cached file rather than a bitmap, so showImage can decode it
        // with its own sampling and report a real file path.
        Glide.with(getContext()).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                showImage(resource.getAbsolutePath(), true);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Decodes and shows the file at {@code path} (downsampled to at most {@value #MAX_SIDE} px a side);
     * with {@code notify} the file-ready listener hears of it.
     */
    public void showImage(String path, boolean notify) {
        File file = new File(path);
        // A missing file leaves the view and currentPath as they were, and nobody is notified.
        if (!file.exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size. sampleSize turns that size into the power of two
        // used by the second, full decode.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded also returns before currentPath changes.
        if (bitmap == null) {
            return;
        }
        currentPath = path;
        if (LongImageHelper.isLongImage(options.outWidth, options.outHeight)) {
            // fromForum is called only for long pictures, and before the bitmap is set.
            getAttacher().fromForum();
        }
        setImageBitmap(bitmap);
        if (notify && onFileReadyListener != null) {
            onFileReadyListener.onFileReady(file, path);
        }
    }

    static int sampleSize(int width, int height) {
        // Doubles until both sides fit, and sizes of zero or below return 1. For example, 5000 by
        // 12000 goes 1, 2, 4: 12000 / 2 = 6000 is still over 4096, while 12000 / 4 = 3000 fits, so
        // the sample is 4.
        int sample = 1;
        while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setOnFileReadyListener(FileReadyListener listener) {
        this.onFileReadyListener = listener;
        // A listener set after a picture is already shown is told at once, so it does not matter
        // whether the listener or the picture comes first.
        if (listener != null && currentPath != null) {
            listener.onFileReady(new File(currentPath), currentPath);
        }
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.onImageLongClickListener = listener;
    }

    public void setOnTapListener(final OnPhotoTapListener listener) {
        // The attacher's tap carries coordinates, but only the plain tap is passed on. A null
        // listener clears the tap handler.
        setOnPhotoTapListener(listener == null ? null : new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                listener.onTap();
            }
        });
    }

    public void setOutsidePhotoTapListener(final OnOutsidePhotoTapListener listener) {
        // Taps outside the picture are adapted the same way, with the image view passed through.
        setOnOutsidePhotoTapListener(listener == null ? null : new PhotoViewAttacher.OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                listener.onOutsidePhotoTap(imageView);
            }
        });
    }
}
