/*
 * A repeating 0-to-1 animator is created on attach and cancelled on detach; it writes mFraction
 * and redraws. onDraw turns that one value into two filled circles half a cycle apart. Each circle
 * grows from the centre to half the smaller side while it fades out. The rings are painted in
 * onDraw, so they sit under any child views.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout with rings that spread out from its centre and fade, over and over while shown.
 */
public class UserLevelRadarLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public UserLevelRadarLayout(Context context) {
        this(context, null);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the rings would never be painted.
        setWillNotDraw(false);
        mPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, because the old one was cancelled on detach.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 2; i++) {
            // The second ring is offset by half a cycle: at mFraction 0.3 the rings are at 0.3 and
            // 0.8 of the radius, with alpha 84 and 24 out of 255.
            float fraction = (mFraction + i / 2f) % 1f;
            // Alpha falls from 120 at the centre to 0 at the edge, so a ring vanishes as it
            // reaches full size and restarts unseen.
            mPaint.setAlpha((int) (120 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, mPaint);
        }
        super.onDraw(canvas);
    }
}
