/*
 * Draws the recording progress bar and keeps section boundaries. progress is a fraction of the bar
 * from 0 to 1, and boundaries is an ascending list of fractions where sections ended. A
 * ValueAnimator drives progress while a section records; endSection and removeLastSection cancel
 * it before changing the list. onDraw paints the filled part, a short white mark ending at each
 * boundary, and a faint minimum-length mark while progress is still below minProgress.
 */
package com.pelmevex.app204634.wedgit.camera.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of a video recorded in sections. Progress runs from 0 to 1 (the maximum length).
 * {@link #startSection(int)} fills the bar from where it stands to the end over the given milliseconds
 * (the time left at the current speed); {@link #endSection()} stops it there and marks a section
 * boundary; {@link #removeLastSection()} goes back to the previous boundary.
 */
public class SectionProgressBar extends View {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint breakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strictly increasing, because endSection adds a value only when it is greater than the last
     * one.
     */
    private final List<Float> boundaries = new ArrayList<>();
    private float progress;
    private float minProgress = 0.2f;
    private ValueAnimator animator;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setColor(Color.parseColor("#FFD33D"));
        breakPaint.setColor(Color.WHITE);
        minPaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    /** Fills from the current progress to 1 over {@code durationMs}. */
    public void startSection(int durationMs) {
        // Any running fill is cancelled first, so only one animator ever writes progress.
        cancelAnimation();
        final float from = progress;
        animator = ValueAnimator.ofFloat(from, 1f);
        // The duration is the time to reach the end from the current progress. For example,
        // starting at 0.4 with 6000 ms fills 0.6 of the bar at 0.1 per second. A negative duration
        // becomes 0.
        animator.setDuration(Math.max(0, durationMs));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops filling and marks the end of the current section. */
    public void endSection() {
        // Cancelling, unlike end(), leaves progress at the last animated value, which becomes the
        // boundary.
        cancelAnimation();
        // Zero progress, or no progress since the last boundary, adds nothing. Calling endSection
        // twice therefore never creates an empty section.
        if (progress > 0 && (boundaries.isEmpty() || boundaries.get(boundaries.size() - 1) < progress)) {
            boundaries.add(progress);
        }
        invalidate();
    }

    /** Drops the last recorded section: progress returns to the boundary before it. */
    public void removeLastSection() {
        cancelAnimation();
        if (!boundaries.isEmpty()) {
            boundaries.remove(boundaries.size() - 1);
        }
        // Also discards any progress beyond the removed boundary, such as an unended fill,
        // returning to the previous boundary or to 0.
        progress = boundaries.isEmpty() ? 0f : boundaries.get(boundaries.size() - 1);
        invalidate();
    }

    public void reset() {
        cancelAnimation();
        boundaries.clear();
        progress = 0;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public int getSectionCount() {
        return boundaries.size();
    }

    /** Fraction of the bar below which a recording is too short (a mark is drawn there). */
    public void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates and invalidates a detached view.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w * progress, h, progressPaint);
        // Marks are half the bar height wide but at least 2 px, and they end exactly at their
        // fraction. For example, with w 1000 and h 8, a boundary at 0.5 spans 496 to 500.
        float breakWidth = Math.max(2, h / 2f);
        for (float b : boundaries) {
            float x = w * b;
            canvas.drawRect(x - breakWidth, 0, x, h, breakPaint);
        }
        // The minimum mark is drawn only until progress passes it.
        if (progress < minProgress) {
            float x = w * minProgress;
            canvas.drawRect(x - breakWidth, 0, x, h, minPaint);
        }
    }
}
