/*
 * Draws a trimming overlay with dark areas outside startX and endX, white handles just outside
 * each edge, top and bottom frame lines, and a vertical progress line. Positions are pixels on a
 * grid of twelve cells, each getSingleWidth() wide, and durationPerGrid converts pixels to
 * milliseconds. getCropTime, resetRange and the drag clamps all use that same scale. A touch near
 * a handle pauses playback through VideoStateListener. Release reports the range and restarts the
 * looping progress animation, which calls onPlay at every loop.
 */
package com.pelmevex.app204634.video.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.miterix.utilslibrary.DensityUtil;

/**
 * 视频裁剪条：覆盖在缩略图条上，两端各留一格，中间 10 格为可选窗口。左右两个把手选出裁剪区间，
 * 区间外变暗；松手后回调区间（把手的 x 坐标），播放进度线在区间内循环走动。
 */
public class TwoSideSeekBar extends View {
    //窗口内的格数
    private static final int GRID_COUNT = 10;
    //默认窗口时长(秒)
    private int mDefaultTotalDuration = 10;
    //单格所占时长(毫秒)
    private int durationPerGrid = 1000;
    //可裁剪的最长时长(毫秒)，0 为不限
    private long maxCropTime;
    /**
     * Pixel positions that stay -1 until the first resetRange, which both setTotalDuration and
     * onSizeChanged call.
     */
    private float startX = -1;
    private float endX = -1;
    private float progressX = -1;
    /**
     * 0 for no drag, 1 for the left handle, 2 for the right; set on ACTION_DOWN and cleared on up
     * or cancel.
     */
    private int draggingHandle;
    private final int handleWidth;
    private final int touchSlop;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator progressAnimator;
    private VideoStateListener videoStateListener;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleWidth = DensityUtil.dp2px(context, 4f);
        touchSlop = DensityUtil.dp2px(context, 20f);
        shadowPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(DensityUtil.dp2px(context, 2f));
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(DensityUtil.dp2px(context, 2f));
    }

    public int getmDefaultTotalDuration() {
        return mDefaultTotalDuration;
    }

    public int getDurationPerGrid() {
        return durationPerGrid;
    }

    /**
     * 单格宽度：宽度分成 12 格(窗口 10 格 + 两端各 1 格)
     */
    public int getSingleWidth() {
        // Before layout getWidth() is 0, so the screen width is used; a 1200px width gives cells
        // of 1200 / 12 = 100px, and the remainder is dropped.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width / (GRID_COUNT + 2);
    }

    public int getSingleHeight() {
        return getHeight() > 0 ? getHeight() : getSingleWidth();
    }

    /**
     * totalDuration 秒：不足默认窗口时 10 格铺满整个视频，否则每格 1/10 窗口时长
     */
    public void setTotalDuration(int totalDuration) {
        if (totalDuration > 0 && totalDuration < mDefaultTotalDuration) {
            // Example: 6 s gives 6 * 1000 / 10 = 600 ms per cell; 30 s, or 0 and below, gives 1000
            // ms, so the window spans 10 s.
            durationPerGrid = totalDuration * 1000 / GRID_COUNT;
        } else {
            durationPerGrid = mDefaultTotalDuration * 1000 / GRID_COUNT;
        }
        // Clears any earlier limit, so setTotalDurationWithMax must set its limit after this call
        // and then reset again.
        maxCropTime = 0;
        resetRange();
    }

    public void setTotalDurationWithMax(int totalDuration, int maxDuration) {
        setTotalDuration(totalDuration);
        if (maxDuration > 0) {
            maxCropTime = maxDuration * 1000L;
        }
        // The second reset applies the limit: with 30 s, a 5 s maximum and 100px cells, endX moves
        // from 1100 to 100 + 5000 * 100 / 1000 = 600.
        resetRange();
    }

    private void resetRange() {
        int single = getSingleWidth();
        startX = single;
        endX = single * (GRID_COUNT + 1);
        if (maxCropTime > 0 && getCropTime() > maxCropTime) {
            endX = startX + maxCropTime * single / (float) durationPerGrid;
        }
        progressX = startX;
        invalidate();
    }

    /**
     * 两把手之间的时长(毫秒)
     */
    public long getCropTime() {
        int single = getSingleWidth();
        if (single == 0) {
            return 0;
        }
        // Pixels to milliseconds: with 100px cells at 1000 ms, a 500px range gives 500 / 100 *
        // 1000 = 5000 ms; cells 0px wide return 0 above rather than divide.
        return (long) ((endX - startX) / single * durationPerGrid);
    }

    public void setOnVideoStateChangeListener(VideoStateListener listener) {
        this.videoStateListener = listener;
    }

    /**
     * 进度线从左把手走到右把手，走完后通知重新播放并再走一遍
     */
    public void restartProgress() {
        // Cancels any running loop first, so at most one animator drives progressX.
        stopProgress();
        long cropTime = getCropTime();
        if (cropTime <= 0) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(startX, endX);
        // The duration equals the range time, so the line moves at playback speed: 5000 ms for the
        // 500px example.
        progressAnimator.setDuration(cropTime);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() in stopProgress also ends the animator, and this flag keeps that end
                // from calling onPlay and starting a new loop.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (videoStateListener != null) {
                    videoStateListener.onPlay();
                }
                // A natural end signals a replay and starts the next pass from startX, so the loop
                // runs until stopProgress or release.
                restartProgress();
            }
        });
        progressAnimator.start();
    }

    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    public void release() {
        stopProgress();
        videoStateListener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the cell width, so the range resets to the full window (or the
        // maximum) and drag positions are lost.
        resetRange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(0, 0, startX, height, shadowPaint);
        canvas.drawRect(endX, 0, getWidth(), height, shadowPaint);
        // Handles sit outside the range: the left one ends at startX and the right one begins at
        // endX, so neither covers the selected area.
        canvas.drawRect(startX - handleWidth, 0, startX, height, framePaint);
        canvas.drawRect(endX, 0, endX + handleWidth, height, framePaint);
        canvas.drawLine(startX, 0, endX, 0, framePaint);
        canvas.drawLine(startX, height, endX, height, framePaint);
        canvas.drawLine(progressX, 0, progressX, height, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int single = getSingleWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left handle is tested first, so when both are within touchSlop the left one
                // wins.
                if (Math.abs(x - startX) <= touchSlop) {
                    draggingHandle = 1;
                } else if (Math.abs(x - endX) <= touchSlop) {
                    draggingHandle = 2;
                } else {
                    draggingHandle = 0;
                    return false;
                }
                stopProgress();
                if (videoStateListener != null) {
                    videoStateListener.onPause();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                //区间至少一格，且不超过最长裁剪时长
                float maxWidth = maxCropTime > 0 ? maxCropTime * single / (float) durationPerGrid : Float.MAX_VALUE;
                if (draggingHandle == 1) {
                    // With single 100, endX 600 and maxWidth 500: x = 50 clamps to 100, x = 560
                    // clamps to 500, and the next line keeps startX at or above 100.
                    startX = Math.max(single, Math.min(x, endX - single));
                    startX = Math.max(startX, endX - maxWidth);
                } else if (draggingHandle == 2) {
                    // Mirrors the left clamp: endX stays between startX + single and single * 11,
                    // and within maxWidth of startX.
                    endX = Math.min(single * (GRID_COUNT + 1), Math.max(x, startX + single));
                    endX = Math.min(endX, startX + maxWidth);
                }
                progressX = startX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag that began on a handle reports the range, as pixel positions, and
                // restarts the loop.
                if (draggingHandle != 0) {
                    draggingHandle = 0;
                    if (videoStateListener != null) {
                        videoStateListener.onRangeChanged(startX, endX);
                    }
                    restartProgress();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface VideoStateListener {
        void onRangeChanged(float start, float end);

        void onPause();

        void onPlay();
    }
}
