/*
 * Turns a one-finger vertical drag into a brightness value. ACTION_DOWN records the start point
 * and the current value. Each ACTION_MOVE first decides, once per gesture, whether the finger is
 * making a vertical drag. It then recomputes the value from the total offset through brightnessFor
 * and notifies the listener only when the value changes. The value is kept between gestures, so
 * each new drag continues from where the last one stopped.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * One-finger vertical drag over the camera preview adjusts brightness. The value runs from
 * {@code -MAX} to {@code MAX} (0 = neutral); dragging up by the full preview height adds
 * {@code MAX}, dragging down subtracts. The listener hears each change.
 */
public class BrightnessGestureDetector {

    public static final int MAX = 100;

    public interface OnBrightnessListener {
        void onBrightnessChanged(int brightness);
    }

    private final int viewHeight;
    private final int touchSlop;
    private float downY, downX;
    private int startBrightness;
    private int brightness;
    private boolean dragging;
    private OnBrightnessListener listener;

    public BrightnessGestureDetector(Context context, int viewWidth, int viewHeight) {
        // The height is clamped to at least 1 so that brightnessFor never divides by zero.
        this.viewHeight = Math.max(1, viewHeight);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnBrightnessListener(OnBrightnessListener listener) {
        this.listener = listener;
    }

    public int getBrightness() {
        return brightness;
    }

    /** Brightness after dragging {@code dy} px (positive = down) from {@code start} on a view {@code height} high. */
    static int brightnessFor(int start, float dy, int height) {
        // Example: start 20 and dy -150 on a 600 px view give 20 + round(150 / 600 * 100) = 45.
        // The result is then clamped to the range -100 to 100.
        int value = start + Math.round(-dy / height * MAX);
        return Math.max(-MAX, Math.min(MAX, value));
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startBrightness = brightness;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                float dx = event.getX() - downX;
                // The drag locks in only once the vertical offset exceeds the touch slop and is
                // larger than the horizontal offset, so taps and sideways swipes leave brightness
                // alone. Once locked, it stays on until the gesture ends.
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                }
                if (dragging) {
                    int value = brightnessFor(startBrightness, dy, viewHeight);
                    if (value != brightness) {
                        brightness = value;
                        if (listener != null) {
                            listener.onBrightnessChanged(value);
                        }
                    }
                }
                // Reports whether this detector is consuming the move; it is false until the drag
                // is recognised.
                return dragging;
            }
            // UP, CANCEL and every other action end the drag without changing brightness.
            default:
                dragging = false;
                return false;
        }
    }
}
