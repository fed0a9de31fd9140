/*
 * Places a picture in an ImageView through three matrices: baseMatrix fits the drawable to the
 * view, suppMatrix holds the user's zoom and pan, and drawMatrix, their product, is what the view
 * draws. Touches go to a ScaleGestureDetector (when zoomable) and then to a GestureDetector;
 * pinch, drag and double tap change suppMatrix, and every change ends in checkAndApply, which
 * pulls the picture back inside the view before setting the image matrix. update() rebuilds the
 * fit, clears the zoom and must run again whenever the drawable or view size changes.
 */
package com.pelmevex.app204634.wedgit.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for a {@link PhotoView}: the picture is fitted to the view (centre-inside), pinch zooms
 * between {@link #MIN_SCALE} and {@link #MAX_SCALE}, a double tap toggles between fitted and
 * {@link #MID_SCALE}, a drag pans within the picture's bounds. Taps on the picture and outside it
 * are reported separately.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 2f;
    public static final float MAX_SCALE = 4f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnOutsidePhotoTapListener {
        void onOutsidePhotoTap(ImageView imageView);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Zoom is measured on this matrix only, so getScale is 1 at the fit whatever baseMatrix did to
     * the drawable.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private OnOutsidePhotoTapListener onOutsidePhotoTapListener;
    private View.OnLongClickListener onLongClickListener;
    private boolean zoomable = true;
    private boolean fromForum;

    public PhotoViewAttacher(final ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                // The factor is cut so the result lands exactly on the limit: at scale 3.5 a pinch
                // factor of 1.5 would give 5.25, so it becomes 4 / 3.5, about 1.143.
                if (target < MIN_SCALE) {
                    factor = MIN_SCALE / getScale();
                } else if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored during a pinch; onScroll distances are previous minus
                // current position, hence the negation below.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndApply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (onPhotoTapListener != null) {
                        // Coordinates are fractions of the displayed picture from its top-left: a
                        // tap 150 px right of rect.left on a 600 px wide picture gives x = 0.25.
                        onPhotoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                } else if (onOutsidePhotoTapListener != null) {
                    onOutsidePhotoTapListener.onOutsidePhotoTap(imageView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) {
                    return false;
                }
                // Below MID_SCALE (with 0.01 tolerance for float drift) a double tap zooms to 2x
                // around the tap point; from 1.99 up to 4 it returns to the fit.
                float scale = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                setScale(scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(imageView);
                }
            }
        });
    }

    /** Pictures opened from a forum post start fitted to the width, scrolled to their top. */
    public void fromForum() {
        // The flag is never cleared, and update() refits at once with the width-fit, top-pinned
        // layout.
        fromForum = true;
        update();
    }

    public boolean isFromForum() {
        return fromForum;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Turning zoom off resets to the fit; turning it on keeps the current state.
        if (!zoomable) {
            update();
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        onOutsidePhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Length of the first column (scale X and skew Y), so it equals the zoom factor for the
        // uniform scaling applied here.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, float focalX, float focalY) {
        // The target is clamped, then turned into a factor relative to the current zoom: from 1.5
        // to 2 multiplies by about 1.333.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndApply();
    }

    /** Refits the picture after a new drawable or size. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        suppMatrix.reset();
        baseMatrix.reset();
        // With no drawable, a drawable without intrinsic size (such as -1), or an unsized view,
        // the identity matrix is applied and zoom stays reset.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            imageView.setImageMatrix(baseMatrix);
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // Long test: in a 1080x1920 view, vh/vw * 2 is about 3.56, so a 1000x4000 picture (ratio
        // 4) is scaled by 1.08 to fill the width.
        if (fromForum || dh / dw > (float) vh / vw * 2f) {
            // long pictures: fit the width and start at the top
            float s = vw / dw;
            baseMatrix.postScale(s, s);
        } else {
            // Centre-inside: a 2000x1000 picture in 1080x1920 gives s = min(0.54, 1.92) = 0.54, so
            // 1080x540, shifted down (1920 - 540) / 2 = 690; small pictures are enlarged too.
            float s = Math.min(vw / dw, vh / dh);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        checkAndApply();
    }

    /**
     * The same Matrix object is reused, so a caller that keeps it sees it change on the next call.
     */
    public Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Also a reused RectF; it is null without a drawable.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDisplayMatrix().mapRect(displayRect);
        return displayRect;
    }

    private void checkAndApply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int vw = imageView.getWidth(), vh = imageView.getHeight();
            float dx = 0, dy = 0;
            // A picture no taller than the view is centred (or, for forum pictures at fit scale,
            // pinned to the top); a taller one may leave no gap: top -100, bottom 1800, view 1920
            // gives dy = 120. Width follows the same rule without the forum case.
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2f - rect.top;
                if (fromForum && getScale() <= MIN_SCALE) {
                    dy = -rect.top;
                }
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            // The correction is folded into suppMatrix, so later gestures start from the bounded
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        if (zoomable) {
            handled = scaleDetector.onTouchEvent(event);
        }
        // The gesture detector always runs, so taps, long presses and drags still work when zoom
        // is off.
        handled |= gestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            // let a pager swipe pages only while the picture is not zoomed
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE + 0.01f);
        }
        // Always returning true keeps the rest of each gesture coming here and leaves the view's
        // own click handling unused, which is why long clicks go through the attacher.
        return handled || true;
    }
}
