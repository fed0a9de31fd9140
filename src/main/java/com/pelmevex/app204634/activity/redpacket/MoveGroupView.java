/*
 * Moves a separate body view up and down by setting its translationY from one progress value
 * between 0 and 1, either by a finger drag or by a 250 ms animation. initBody must be called
 * first: it stores the body, the mode and the travel distance, sets the starting position and
 * installs the touch handling, and before that (or in mode 0) open and close do nothing.
 * setProgress is the only place that writes progress and the translation, and it reports every
 * step to the listener; animateTo also reports the final open or close once the animation reaches
 * its end.
 */
package com.pelmevex.app204634.activity.redpacket;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 红包详情的内容区上下移动：打开时露出上方的故事图，关闭时盖住一部分并显示封面。
 * progress 0 为打开，1 为关闭；模式 2(故事)初始打开，模式 1(自定义封面)初始关闭，模式 0 只按 offset 固定上移。
 */
public class MoveGroupView extends View {
    private View body;
    private int mode;
    private float distance;
    /**
     * Starts at 1, so isOpen is false until initBody or a drag or animation sets it to exactly 0.
     */
    private float progress = 1f;
    private float downY;
    /**
     * downY and downProgress hold the finger position and progress at ACTION_DOWN, so each
     * ACTION_MOVE is computed from the gesture start and does not add up small errors.
     */
    private float downProgress;
    private ValueAnimator animator;
    private ViewStateListener viewStateListener;

    public interface ViewStateListener {
        void onMoveStart();

        void onMove(float progress);

        void open();

        void close();
    }

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initBody(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        // 故事图头部比封面头部高出 0.3 屏宽，内容区就在这段距离里移动
        distance = getResources().getDisplayMetrics().widthPixels * 0.3f;
        // In mode 0 the body stays at the given offset and no touch listener is installed, so
        // dragging and animating never happen for that body.
        if (mode == 0) {
            body.setTranslationY(offset);
            return;
        }
        // Mode 2 starts open at 0; every other mode, mode 1 included, starts closed at 1.
        setProgress(mode == 2 ? 0f : 1f);
        body.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A running snap animation is stopped so it doesn't keep moving the body
                        // under the finger.
                        if (animator != null) {
                            animator.cancel();
                        }
                        downY = event.getRawY();
                        downProgress = progress;
                        if (viewStateListener != null) {
                            viewStateListener.onMoveStart();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Moving the finger up makes rawY smaller, which raises progress. For
                        // example, with distance 324 and downProgress 0, a move 162 px up gives 0
                        // - (-162 / 324) = 0.5. The result is clamped to 0..1, so dragging past
                        // either end holds the body there.
                        setProgress(Math.max(0f, Math.min(1f, downProgress - (event.getRawY() - downY) / distance)));
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release the body snaps to the nearer end: below 0.5 opens, and 0.5 or
                        // more closes.
                        if (progress < 0.5f) {
                            open();
                        } else {
                            close();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    public boolean isOpen() {
        // An exact compare: this is true only after a finished open animation, a drag clamped to
        // 0, or a mode 2 start.
        return progress == 0f;
    }

    public void open() {
        animateTo(0f);
    }

    public void close() {
        animateTo(1f);
    }

    private void animateTo(final float target) {
        if (body == null || mode == 0) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (viewStateListener != null) {
            viewStateListener.onMoveStart();
        }
        // The animation starts from the current progress, so an interrupted drag or animation
        // carries on from where it stopped, without a jump.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
                // The listener's open or close is called only on the frame whose fraction is 1. An
                // animation cancelled before that reports no end state.
                if (animation.getAnimatedFraction() == 1f && viewStateListener != null) {
                    if (target == 0f) {
                        viewStateListener.open();
                    } else {
                        viewStateListener.close();
                    }
                }
            }
        });
        animator.start();
    }

    private void setProgress(float progress) {
        this.progress = progress;
        // In mode 2, progress 0 leaves the body at 0 and progress 1 lifts it by distance. In other
        // modes, progress 1 is at 0 and progress 0 pushes it down by distance. With distance 324
        // and progress 0.5, that is -162 in mode 2 and +162 in mode 1.
        body.setTranslationY(mode == 2 ? -distance * progress : distance * (1 - progress));
        if (viewStateListener != null) {
            viewStateListener.onMove(progress);
        }
    }
}
