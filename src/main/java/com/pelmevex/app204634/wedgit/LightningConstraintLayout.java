/*
 * Draws a translucent white diagonal streak over the layout's children and moves it from left to
 * right in a loop while running. An infinite ValueAnimator writes its 0..1 value into mProgress
 * and invalidates the view. dispatchDraw turns mProgress into the streak's position after the
 * children are drawn. start, stop and the attach and detach callbacks all create or cancel that
 * one animator, and a progress of -1 means nothing is drawn.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A layout (the "watch the ad" button of the splash) with a light streak that sweeps across it
 * over and over while running; with auto-run it starts on its own when shown.
 */
public class LightningConstraintLayout extends ConstraintLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * -1 marks the idle state, which dispatchDraw checks before drawing anything; stop always
     * resets it to -1.
     */
    private float mProgress = -1f;
    private boolean mAutoRun;

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the ViewGroup default of skipping its own draw pass.
        setWillNotDraw(false);
    }

    /**
     * When the view is already attached, the sweep starts now; otherwise onAttachedToWindow starts
     * it later. Turning auto-run off does not stop a sweep that is already running.
     */
    public void setAutoRun(boolean autoRun) {
        mAutoRun = autoRun;
        if (autoRun && isAttachedToWindow()) {
            start();
        }
    }

    public void start() {
        // Cancels any earlier animator first, so only one animator ever drives mProgress.
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = -1f;
        invalidate();
    }

    public void startAnim() {
        start();
    }

    public void stopAnim() {
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoRun) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinite animator so it does not keep invalidating a view that is no longer
        // in a window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips drawing while idle or before layout, because a zero width would give a zero-width
        // gradient band.
        if (mProgress < 0f || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 4f;
        // The band enters from fully off the left edge and leaves fully off the right. For a width
        // of 400, band is 100, so progress 0 gives x = -100, progress 0.5 gives x = 150, and
        // progress 1 gives x = 400.
        float x = -band + (getWidth() + band) * mProgress;
        // CLAMP extends the transparent end colours outward, so only the strip between x and x +
        // band shows any tint.
        mPaint.setShader(new LinearGradient(x, 0, x + band, getHeight(),
                new int[]{Color.TRANSPARENT, Color.argb(120, 255, 255, 255), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
