/*
 * Shows a marker where the user taps and reports the tap point. The camera screen forwards each
 * MotionEvent to handleTouchEvent, which tracks whether the gesture is still a tap: one finger
 * that has not moved beyond touch slop. On ACTION_UP, showAt moves the marker there, animates it,
 * schedules the hide runnable and calls the listener with the parent's size. downX, downY and
 * tapCandidate persist between events, so events must arrive in gesture order starting with
 * ACTION_DOWN.
 */
package com.pelmevex.app204634.wedgit.camera.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Tap-to-focus marker. The camera screen passes every touch to {@link #handleTouchEvent(MotionEvent)};
 * a single-finger tap (no drag) shows the marker centred on the finger, shrinks it in, fades it out
 * after a second, and reports the tap point and the preview size to the {@link OnFocusListener}.
 */
public class FocusView extends AppCompatImageView {

    public interface OnFocusListener {
        void onFocus(int x, int y, int width, int height);
    }

    private static final long SHOW_MS = 1000L;

    private final int touchSlop;
    private final int size;
    private float downX, downY;
    /**
     * True from ACTION_DOWN until a second finger, movement beyond slop, or any other action type
     * clears it.
     */
    private boolean tapCandidate;
    private OnFocusListener listener;
    private final Runnable hide = () -> setVisibility(View.INVISIBLE);

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // MATCH_PARENT, WRAP_CONTENT or 0 for either dimension is replaced by the fixed 72dp
        // square, so the marker always has a definite size.
        if (lp != null && (lp.width <= 0 || lp.height <= 0)) {
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        }
    }

    public void setOnFocusListener(OnFocusListener listener) {
        this.listener = listener;
    }

    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                break;
            // A second finger turns the gesture into a multi-touch one, which never counts as a
            // tap.
            case MotionEvent.ACTION_POINTER_DOWN:
                tapCandidate = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis moving beyond slop on its own is enough to cancel the tap.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapCandidate) {
                    showAt((int) event.getX(), (int) event.getY());
                }
                tapCandidate = false;
                break;
            // Cancel, pointer-up and any other action also end the tap.
            default:
                tapCandidate = false;
                break;
        }
    }

    private void showAt(int x, int y) {
        View parent = (View) getParent();
        int w = getWidth() > 0 ? getWidth() : size;
        int h = getHeight() > 0 ? getHeight() : size;
        // Translation is relative to the view's layout position, so subtracting getLeft/getTop
        // centres the marker on the tap. For example, a 216 px marker laid out at left 0 with a
        // tap at x 500 gets translationX 392.
        setTranslationX(x - w / 2f - getLeft());
        setTranslationY(y - h / 2f - getTop());
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        setScaleX(1.4f);
        setScaleY(1.4f);
        animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        // A pending hide is removed first, so each new tap restarts the full one-second timer.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
        if (listener != null) {
            // With no parent, the reported preview size is 0 by 0.
            int pw = parent != null ? parent.getWidth() : 0;
            int ph = parent != null ? parent.getHeight() : 0;
            listener.onFocus(x, y, pw, ph);
        }
    }
}
