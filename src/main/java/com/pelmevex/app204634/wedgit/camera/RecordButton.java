/*
 * Keeps two pieces of state, the capture mode and whether recording is on, and reports changes
 * through OnRecordListener. Taps go through onTap: photo mode only calls onCapturePhoto, while
 * video mode toggles recording, and startClock is the single place that begins it. The mode cannot
 * change while recording, and reset clears recording without calling the listener. onDraw reads
 * both fields to draw the ring and either a circle or a rounded square.
 */
package com.pelmevex.app204634.wedgit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevex.app204634.activity.publish.camera.CameraConfig;

/**
 * Shutter button of the camera. In photo mode a tap takes a picture; in video mode a tap starts
 * recording and the next tap stops it (the inner dot turns into a square while recording).
 * {@link #startClock()} starts recording without a tap (after the self-timer); {@link #reset()} returns
 * to idle.
 */
public class RecordButton extends View {

    public interface OnRecordListener {
        void onCapturePhoto();

        void onRecordStart();

        void onRecordStop();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraConfig.CAPTURE_MODE captureMode = CameraConfig.CAPTURE_MODE.PHOTO;
    private boolean recording;
    private OnRecordListener listener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        innerPaint.setColor(Color.parseColor("#FF4E4E"));
        setClickable(true);
        setOnClickListener(v -> onTap());
    }

    public void setOnRecordStateChangedListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public void setCaptureMode(CameraConfig.CAPTURE_MODE mode) {
        // Ignored while recording, so the mode cannot switch during a running recording.
        if (recording) {
            return;
        }
        captureMode = mode;
        invalidate();
    }

    public CameraConfig.CAPTURE_MODE getCaptureMode() {
        return captureMode;
    }

    public boolean isRecording() {
        return recording;
    }

    void onTap() {
        if (!isEnabled()) {
            return;
        }
        // Photo mode keeps no state; each tap is only passed on.
        if (captureMode == CameraConfig.CAPTURE_MODE.PHOTO) {
            if (listener != null) {
                listener.onCapturePhoto();
            }
        } else if (recording) {
            recording = false;
            invalidate();
            if (listener != null) {
                listener.onRecordStop();
            }
        } else {
            startClock();
        }
    }

    /** Starts recording (video mode) as if tapped. */
    public void startClock() {
        // The guard stops a tap and the self-timer from starting the recording twice or reporting
        // onRecordStart twice.
        if (recording) {
            return;
        }
        recording = true;
        invalidate();
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /**
     * The listener is not called here, so no onRecordStop is reported for a recording ended this
     * way.
     */
    public void reset() {
        recording = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float stroke = r * 0.12f;
        ringPaint.setStrokeWidth(stroke);
        // The ring is dimmed while the button is disabled.
        ringPaint.setAlpha(isEnabled() ? 255 : 120);
        // Drawn at the radius minus half the stroke, so the outer edge touches the bounds: an 80
        // px button gives r 40, a stroke of 4.8 and a ring radius of 37.6.
        canvas.drawCircle(cx, cy, r - stroke / 2f, ringPaint);
        // Set on every draw, so the colour given in the constructor is always replaced before use.
        innerPaint.setColor(captureMode == CameraConfig.CAPTURE_MODE.PHOTO ? Color.WHITE : Color.parseColor("#FF4E4E"));
        if (recording) {
            // For r 40 the stop square is 28 px wide with 3.5 px corners, while the idle dot has a
            // radius of 28.8.
            float half = r * 0.35f;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half * 0.25f, half * 0.25f, innerPaint);
        } else {
            canvas.drawCircle(cx, cy, r * 0.72f, innerPaint);
        }
    }
}
