/*
 * A square crop view. The image is shown through an ImageView that is moved and scaled by one
 * shared Matrix, and the frame and the shade around it are drawn on top. Once the view has a size,
 * setImageBitmap fits the picture to the frame. Drags and pinches then adjust the same matrix.
 * clip() renders the image as currently shown and cuts out the frame area, so the result matches
 * what the user sees rather than the source resolution.
 */
package com.pelmevex.app204634.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Crop view of CropImageActivity: the image can be dragged and pinched under a centred square frame (the
 * width less a side margin); clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends FrameLayout {
    /**
     * Side margin in dp; it is multiplied by density wherever it is used.
     */
    private static final int HORIZONTAL_PADDING = 20;
    private final ImageView imageView;
    /**
     * The only transform of the image. Fit, drag and pinch all change it and then set it on the
     * ImageView again.
     */
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp border, converted to pixels.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied around the pinch focus, so the point between the fingers
                // stays in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // Posted because the view may not have a size yet. fitFrame needs the width and height to
        // centre the image.
        post(() -> fitFrame(bitmap));
    }

    private void fitFrame(Bitmap bitmap) {
        // If there is no bitmap or still no width, the previous matrix is kept.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float side = frameSide();
        // The larger factor makes the image cover the whole frame. For example, with a 2000x1000
        // bitmap and a 960 side, max(0.48, 0.96) gives 0.96, so the image becomes 1920x960.
        float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // Centres the scaled image in the view. For example, in a 1080x1500 view, a 1920x960 image
        // moves by -420 horizontally and 270 vertically.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(matrix);
    }

    private float frameSide() {
        // The width less both margins, capped by the height. For example, with width 1080, density
        // 3 and height 1500, this is min(1080 - 120, 1500) = 960.
        return Math.min(getWidth() - 2 * HORIZONTAL_PADDING * getResources().getDisplayMetrics().density, getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event first, so isInProgress below is up to date.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging moves the image only with one finger and no pinch running, so a pinch
                // does not also pan.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                // The last position is stored on every move, even ignored ones, so the next drag
                // step is measured from here.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Every gesture is consumed, so this view receives the whole move sequence.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the shade and the border end up on top of the image.
        super.dispatchDraw(canvas);
        float side = frameSide();
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        // Four bands cover everything outside the frame: above it, below it, and to its left and
        // right. They do not overlap.
        canvas.drawRect(0, 0, getWidth(), top, shadePaint);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, top, left, top + side, shadePaint);
        canvas.drawRect(left + side, top, getWidth(), top + side, shadePaint);
        canvas.drawRect(left, top, left + side, top + side, borderPaint);
    }

    /**
     * The part of the image inside the frame, as it is shown.
     */
    public Bitmap clip() {
        // The side is truncated to whole pixels, and the crop origin below is rounded down the
        // same way.
        int side = (int) frameSide();
        if (side <= 0 || getHeight() <= 0) {
            return null;
        }
        // This is a full-view snapshot of the ImageView with its current matrix.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        // Cuts the centred square. For example, with a 1080x1500 view and a 960 side, the crop
        // starts at (60, 270).
        return Bitmap.createBitmap(bitmap, (getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
    }
}
