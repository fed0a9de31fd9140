/*
 * Holds one heart child, 90 dp square and centred, that stays hidden until playAnimation. The
 * animation runs in two chained ViewPropertyAnimator stages. First the heart grows from 0.3 to 1.2
 * scale over 200 ms. Then, from that stage's end action, it rises by its own height and fades over
 * 500 ms, and ends hidden again. The nested HeartView draws the shape from two cubic curves scaled
 * to its size.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The heart that pops up over a video when it is liked: it grows, then rises and fades.
 */
public class VideoLikeView extends RelativeLayout {

    private final View mHeart;

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeart = new HeartView(context);
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(mHeart, params);
        mHeart.setVisibility(GONE);
    }

    public void playAnimation() {
        // Cancelling drops a running sequence so that a new like starts over; every property the
        // animation changes is then reset to its starting value.
        mHeart.animate().cancel();
        mHeart.setVisibility(VISIBLE);
        mHeart.setAlpha(1f);
        mHeart.setTranslationY(0f);
        mHeart.setScaleX(0.3f);
        mHeart.setScaleY(0.3f);
        mHeart.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Rises by its own layout height in pixels, for example 270 px for a 90 dp heart
                // at density 3; the 1.2 scale stays in place during the rise.
                mHeart.animate().translationY(-mHeart.getHeight()).alpha(0f).setDuration(500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mHeart.setVisibility(GONE);
                    }
                }).start();
            }
        }).start();
    }

    public void playLikeAnimation() {
        playAnimation();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#FF4A5C"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // The path starts at the bottom tip, curves up the left lobe to the notch at a quarter
            // of the height, and comes back down the right lobe. Control points past the edges, at
            // -0.2 and 1.2 of the width, widen the lobes.
            path.moveTo(w / 2f, h * 0.85f);
            path.cubicTo(w * -0.2f, h * 0.35f, w * 0.25f, h * -0.1f, w / 2f, h * 0.25f);
            path.cubicTo(w * 0.75f, h * -0.1f, w * 1.2f, h * 0.35f, w / 2f, h * 0.85f);
            canvas.drawPath(path, paint);
        }
    }
}
