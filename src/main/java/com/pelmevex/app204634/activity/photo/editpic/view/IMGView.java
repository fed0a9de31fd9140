/*
 * Owns a picture bitmap and two stroke lists, doodles and mosaics, all in picture pixel
 * coordinates. For each draw and touch, updateMatrix fits the picture into the view. Touches are
 * mapped back through the inverse matrix, then either extend the current stroke or move the
 * nearest clip corner. drawStrokes paints mosaics first, through cached shaders made from a
 * pixelated or blurred copy, and doodles over them. It is shared by onDraw and saveBitmap, so the
 * screen and the saved bitmap match. doClip and doRotate bake the strokes into a new bitmap and
 * hand it to setImageBitmap, which clears the strokes and shaders.
 */
package com.pelmevex.app204634.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app204634.activity.photo.editpic.core.DoodleMaskEvents;
import com.pelmevex.app204634.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app204634.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor's canvas: the picture fitted into the view, doodle strokes in the pen colour,
 * mosaic strokes (tiles or blur) and a clip frame moved by its corners; clip and rotate bake the
 * strokes into the picture. Strokes are kept in picture pixels, so the saved bitmap has the
 * picture's own size.
 */
public class IMGView extends View {
    /**
     * Stroke widths are in picture pixels, because strokes are drawn under the fit matrix. For
     * example, a 4000-pixel-wide picture in a 1000-pixel view has scale 0.25, so a doodle shows
     * 2.5 pixels wide on screen.
     */
    private static final float DOODLE_WIDTH = 10f;
    private static final float MOSAIC_WIDTH = 44f;
    /**
     * The picture is shrunk by this factor and enlarged again without filtering, so each mosaic
     * tile covers about 24×24 picture pixels.
     */
    private static final int MOSAIC_TILE = 24;
    /**
     * The blur comes from shrinking by 8 and enlarging with filtering.
     */
    private static final int BLUR_SCALE = 8;
    /**
     * Smallest clip width and height, in picture pixels, that a corner drag can leave.
     */
    private static final float MIN_CLIP = 40f;

    private Bitmap image;
    /**
     * Both lists keep drawing order: later strokes paint over earlier ones, and undo removes the
     * last one.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    private DoodleMaskEvents.DoodleMaskListener doodleMaskListener;
    /**
     * matrix maps picture coordinates to view coordinates and inverse maps back. Both are rebuilt
     * from the current view and picture sizes on each draw and touch.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * In picture coordinates. It covers the whole picture after resetClip.
     */
    private final RectF clipRect = new RectF();
    /**
     * Built lazily from the current picture and dropped by setImageBitmap, because they show that
     * picture's pixels.
     */
    private Shader tileShader;
    private Shader blurShader;
    private Stroke currentStroke;
    /**
     * Index into the corner order used in moveClipCorner: 0 top-left, 1 top-right, 2 bottom-left,
     * 3 bottom-right. -1 means no corner is being dragged.
     */
    private int dragCorner = -1;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    /**
     * path is in picture coordinates. color matters only for doodles; style is null for doodles
     * and picks the shader for mosaics.
     */
    static class Stroke {
        final Path path = new Path();
        final int color;
        final MskStyleMode style;

        Stroke(int color, MskStyleMode style) {
            this.color = color;
            this.style = style;
        }
    }

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        // Semi-transparent fill that dims the area outside the clip frame.
        shadePaint.setColor(0x99000000);
    }

    /**
     * Strokes and shaders are cleared because they belong to the previous picture's pixels and
     * coordinates. notifyStates then reports both undo states as false to the listener.
     */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        doodles.clear();
        mosaics.clear();
        tileShader = null;
        blurShader = null;
        resetClip();
        notifyStates();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setDoodleMaskListener(DoodleMaskEvents.DoodleMaskListener listener) {
        doodleMaskListener = listener;
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * Entering CLIP always starts from a frame around the whole picture.
     */
    public void setMode(IMGMode mode) {
        this.mode = mode;
        if (mode == IMGMode.CLIP) {
            resetClip();
        }
        invalidate();
    }

    /**
     * Also sets the mode directly, without resetting the clip frame or redrawing.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        this.mode = mode;
        this.mosaicStyle = style;
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyStates();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyStates();
            invalidate();
        }
    }

    public void cancelClip() {
        resetClip();
        mode = IMGMode.NONE;
        invalidate();
    }

    /**
     * With no picture set, the frame keeps its previous values.
     */
    public void resetClip() {
        if (image != null) {
            clipRect.set(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    /**
     * Crops the picture with its strokes baked in. For a 1000×800 picture and frame (100.4,
     * 50.6)-(700.2, 850): left 100, top 51, width min(900, 600) = 600, height min(749, 799) = 749.
     * The mode becomes NONE even if the crop is skipped for an empty size. setImageBitmap then
     * drops the strokes, which are now part of the pixels, and resets the frame to the new size.
     */
    public void doClip() {
        Bitmap full = saveBitmap();
        if (full == null) {
            return;
        }
        int left = Math.max(0, Math.round(clipRect.left));
        int top = Math.max(0, Math.round(clipRect.top));
        int width = Math.min(full.getWidth() - left, Math.round(clipRect.width()));
        int height = Math.min(full.getHeight() - top, Math.round(clipRect.height()));
        mode = IMGMode.NONE;
        if (width > 0 && height > 0) {
            setImageBitmap(Bitmap.createBitmap(full, left, top, width, height));
        }
    }

    /**
     * Positive degrees on an Android Matrix turn clockwise, so the picture turns a quarter turn
     * clockwise and its width and height swap. Strokes are baked in first, since setImageBitmap
     * clears them.
     */
    public void doRotate() {
        Bitmap full = saveBitmap();
        if (full == null) {
            return;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(90);
        setImageBitmap(Bitmap.createBitmap(full, 0, 0, full.getWidth(), full.getHeight(), rotate, true));
    }

    /**
     * The picture with every stroke drawn in, at the picture's size; null before a picture is set.
     */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        // The strokes are drawn into a mutable ARGB_8888 copy, so the displayed picture stays free
        // of strokes.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(out));
        return out;
    }

    private void notifyStates() {
        if (doodleMaskListener != null) {
            doodleMaskListener.onCancelStateChanged(!doodles.isEmpty());
            doodleMaskListener.onMskStateChanged(!mosaics.isEmpty());
        }
    }

    /**
     * Both shaders are in picture coordinates and have the picture's size, so a stroke shows the
     * altered copy at the same spot it covers. Example: a 1200×960 picture shrinks to 50×40 and is
     * enlarged back without filtering, giving 24-pixel blocks. Math.max keeps at least one pixel,
     * so a picture under 24 pixels wide becomes a single colour across.
     */
    private Shader mosaicShader(MskStyleMode style) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (style == MskStyleMode.BLUR) {
            if (blurShader == null) {
                Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, width / BLUR_SCALE), Math.max(1, height / BLUR_SCALE), true);
                blurShader = new BitmapShader(Bitmap.createScaledBitmap(small, width, height, true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            return blurShader;
        }
        if (tileShader == null) {
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, width / MOSAIC_TILE), Math.max(1, height / MOSAIC_TILE), false);
            tileShader = new BitmapShader(Bitmap.createScaledBitmap(small, width, height, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        return tileShader;
    }

    private void drawStrokes(Canvas canvas) {
        // Opaque black is set because a paint with a shader still applies its colour's alpha.
        strokePaint.setStrokeWidth(MOSAIC_WIDTH);
        strokePaint.setColor(Color.BLACK);
        for (Stroke stroke : mosaics) {
            strokePaint.setShader(mosaicShader(stroke.style));
            canvas.drawPath(stroke.path, strokePaint);
        }
        // The shader must be removed, or doodles would paint mosaic pixels instead of their own
        // colour.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(DOODLE_WIDTH);
        for (Stroke stroke : doodles) {
            strokePaint.setColor(stroke.color);
            canvas.drawPath(stroke.path, strokePaint);
        }
    }

    /**
     * Fit-centre scaling. Example: a 1080×1920 view and a 2000×1500 picture give scale min(0.54,
     * 1.28) = 0.54. The scaled size is 1080×810, shifted down by (1920 − 810)/2 = 555.
     */
    private void updateMatrix() {
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // updateMatrix would divide by zero-size values before layout, so drawing waits until
        // there is a picture and a size.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        drawStrokes(canvas);
        canvas.restore();
        // The frame overlay is drawn after restore, in view coordinates. It shades four bands
        // around the mapped frame and outlines it.
        if (mode == IMGMode.CLIP) {
            RectF frame = new RectF();
            matrix.mapRect(frame, clipRect);
            canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no tool active, touches get ordinary View handling.
        if (image == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        // The touch is turned into picture coordinates, the space strokes and clipRect use.
        inverse.mapPoints(point);
        if (mode == IMGMode.CLIP) {
            return moveClipCorner(event.getActionMasked(), point[0], point[1]);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A stroke captures the pen colour or mosaic style at the moment it starts. It is
                // added to its list right away so it shows while being drawn. The listener hears
                // about the new undo state only on UP or CANCEL.
                currentStroke = mode == IMGMode.MOSAIC ? new Stroke(penColor, mosaicStyle) : new Stroke(penColor, null);
                currentStroke.path.moveTo(point[0], point[1]);
                (mode == IMGMode.MOSAIC ? mosaics : doodles).add(currentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE that arrives without a preceding DOWN is ignored.
                if (currentStroke != null) {
                    currentStroke.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentStroke = null;
                notifyStates();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private boolean moveClipCorner(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            // The array order sets dragCorner's meaning. The nearest corner wins however far away
            // it is, so touching anywhere in clip mode grabs a corner.
            float[][] corners = {{clipRect.left, clipRect.top}, {clipRect.right, clipRect.top},
                    {clipRect.left, clipRect.bottom}, {clipRect.right, clipRect.bottom}};
            float best = Float.MAX_VALUE;
            for (int i = 0; i < corners.length; i++) {
                float distance = (float) Math.hypot(corners[i][0] - x, corners[i][1] - y);
                if (distance < best) {
                    best = distance;
                    dragCorner = i;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragCorner >= 0) {
            // The dragged point is kept inside the picture.
            float cx = Math.max(0, Math.min(image.getWidth(), x));
            float cy = Math.max(0, Math.min(image.getHeight(), y));
            if (dragCorner == 0 || dragCorner == 2) {
                // Keeps the frame at least MIN_CLIP wide. Example: with right at 500, dragging
                // left to 480 gives min(480, 460) = 460.
                clipRect.left = Math.min(cx, clipRect.right - MIN_CLIP);
            } else {
                clipRect.right = Math.max(cx, clipRect.left + MIN_CLIP);
            }
            if (dragCorner == 0 || dragCorner == 1) {
                clipRect.top = Math.min(cy, clipRect.bottom - MIN_CLIP);
            } else {
                clipRect.bottom = Math.max(cy, clipRect.top + MIN_CLIP);
            }
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragCorner = -1;
        }
        return true;
    }
}
