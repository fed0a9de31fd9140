/*
 * Image view that leaves all touch handling and image placement to a PhotoViewAttacher created in
 * its constructor. Every way of setting a picture, and every change of frame size, asks the
 * attacher to refit, because the fit depends on both the drawable and the view size. The null
 * checks exist because AppCompatImageView's own constructor can call the image setters before the
 * attacher is assigned.
 */
package com.pelmevex.app204634.wedgit.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture can be pinched, double-tapped and dragged (see {@link PhotoViewAttacher}). */
public class PhotoView extends AppCompatImageView {

    /**
     * Owns the view's touch listener and image matrix; set once in the constructor.
     */
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnOutsidePhotoTapListener(PhotoViewAttacher.OnOutsidePhotoTapListener listener) {
        attacher.setOnOutsidePhotoTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The attacher takes every touch and detects long presses itself, so the listener is
        // handed to it; before the attacher exists it falls back to the view.
        if (attacher != null) {
            attacher.setOnLongClickListener(l);
        } else {
            super.setOnLongClickListener(l);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Refits only when the bounds really changed; the first layout is where the view gets a
        // size, and update() does nothing while width or height is zero.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
