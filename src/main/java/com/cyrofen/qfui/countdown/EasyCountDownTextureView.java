/*
 * Paints a countdown onto its TextureView surface. A main-thread Handler reposts mTick every
 * second, and each tick takes exactly one second off mMillisLeft and redraws, so the count follows
 * ticks rather than the clock. Drawing needs an available surface; the surface callbacks redraw on
 * creation and on resize. setTime cancels any pending tick before starting again.
 */
package com.cyrofen.qfui.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.Locale;

/**
 * A count-down clock drawn as three boxes, hours : minutes : seconds. setTime starts it from the
 * given time; it ticks every second and tells its listener when it starts, stops early (taken off
 * the screen), completes, or was given a time already past.
 */
public class EasyCountDownTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final long ONE_SECOND = 1000;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EasyCountDownListener mListener;
    /**
     * What drawTime shows, in milliseconds; only setTime and mTick change it.
     */
    private long mMillisLeft;
    /**
     * Set from elapsedRealtime, which wall-clock changes do not affect; used only for the elapsed
     * time sent on stop.
     */
    private long mStartTime;
    /**
     * True from a successful setTime until completion or stop, and the only gate on
     * onCountDownStop.
     */
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Example: setTime(2500) shows 00:00:02, the ticks leave 1500 (00:00:01) and then 500
            // (00:00:00), and the third tick reaches -500, so completion comes about three seconds
            // after the start.
            mMillisLeft -= ONE_SECOND;
            if (mMillisLeft <= 0) {
                mMillisLeft = 0;
                mRunning = false;
                drawTime();
                if (mListener != null) {
                    mListener.onCountDownCompleted();
                }
                return;
            }
            drawTime();
            mHandler.postDelayed(this, ONE_SECOND);
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);
        setSurfaceTextureListener(this);
        mBoxPaint.setColor(Color.parseColor("#FF5964"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        mListener = listener;
    }

    public void setTime(long millis) {
        // A running count is cancelled without onCountDownStop, so a restart is silent.
        stop(false);
        // Zero or a negative time draws 00:00:00, reports onCountDownTimeError and schedules no
        // tick.
        if (millis <= 0) {
            mMillisLeft = 0;
            drawTime();
            if (mListener != null) {
                mListener.onCountDownTimeError();
            }
            return;
        }
        mMillisLeft = millis;
        mRunning = true;
        mStartTime = SystemClock.elapsedRealtime();
        drawTime();
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        // The first tick comes one second after the first draw, so the starting value stays on
        // screen for a full second.
        mHandler.postDelayed(mTick, ONE_SECOND);
    }

    static String format(long millis) {
        // Seconds are truncated and hours never wrap. Example: 3725000 ms is 3725 s, giving
        // 01:02:05; negative input is treated as 0.
        long seconds = Math.max(0, millis) / ONE_SECOND;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private void stop(boolean notify) {
        mHandler.removeCallbacks(mTick);
        // Nothing is reported unless a count was running and the caller asked for notice, as
        // detach does but setTime does not.
        if (mRunning && notify && mListener != null) {
            mListener.onCountDownStop(SystemClock.elapsedRealtime() - mStartTime);
        }
        mRunning = false;
    }

    private void drawTime() {
        // A skipped draw loses nothing, because mMillisLeft is drawn again when the surface
        // becomes available.
        if (!isAvailable()) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        // The view is not opaque, so the old frame must be cleared or the new digits would land on
        // top of the previous ones.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        String[] parts = format(mMillisLeft).split(":");
        float width = getWidth();
        float height = getHeight();
        float colon = width / 12f;
        // Example: width 240 gives a colon gap of 20 and boxes 66.67 wide, starting at 0, 86.67
        // and 173.33, with the last box ending at 240.
        float boxWidth = (width - 2 * colon) / 3f;
        float radius = height / 6f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // top is negative and bottom positive, so this baseline puts the middle of the text at the
        // vertical center of the box.
        float baseline = height / 2f - (metrics.bottom + metrics.top) / 2f;
        for (int i = 0; i < parts.length; i++) {
            float left = i * (boxWidth + colon);
            mBox.set(left, 0, left + boxWidth, height);
            canvas.drawRoundRect(mBox, radius, radius, mBoxPaint);
            canvas.drawText(parts[i], mBox.centerX(), baseline, mTextPaint);
            if (i < parts.length - 1) {
                // The colon takes the box color, and white is restored so the next box's digits
                // stay white.
                mTextPaint.setColor(mBoxPaint.getColor());
                canvas.drawText(":", left + boxWidth + colon / 2f, baseline, mTextPaint);
                mTextPaint.setColor(Color.WHITE);
            }
        }
        unlockCanvasAndPost(canvas);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        drawTime();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        drawTime();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick stops the handler from driving a view that is off the window;
        // a count in progress also reports onCountDownStop.
        stop(true);
        super.onDetachedFromWindow();
    }

    /**
     * Start and time-error run on the thread that called setTime, while completion always runs on
     * the main thread from the handler.
     */
    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownStop(long elapsedMillis);

        void onCountDownCompleted();

        void onCountDownTimeError();
    }
}
