/*
 * startAnim shows the view and scales the whole view, ring and children together, up by a fifth
 * and back, twice. It also posts a hide for two seconds later. onDraw only paints an outlined
 * white ring whose radius is a quarter of the smaller side.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The first-use hint over a video that a double tap likes it: a ring that pulses twice and the
 * hint then goes away.
 */
public class VideoLikeHintView extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoLikeHintView(Context context) {
        this(context, null);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needed because FrameLayout does not call onDraw otherwise, and the ring is drawn there.
        setWillNotDraw(false);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke converted to pixels.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.2f, 1f));
        pulse.setDuration(600);
        // One repeat means two pulses of 600 ms, 1.2 s in all, which finish before the hide at 2
        // s.
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(ValueAnimator.RESTART);
        pulse.start();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 2000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
