/*
 * Animates a text view between two decimal values with BigDecimal over one second, always showing
 * the unit after the number. Each frame writes the value between the two at the animator's
 * fraction, rounded to the larger of the two scales. The last frame writes the target string
 * exactly as given.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A number that rolls from an old value to a new one (with a unit after it). Values that are not
 * numbers are shown as they are.
 */
public class RollingNumberTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private String mPostfix = "";
    /**
     * Kept apart from the unit, so either one can change without parsing the text back.
     */
    private String mNumber = "";

    public RollingNumberTextView(Context context) {
        this(context, null);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPostfixString(String postfix) {
        mPostfix = postfix == null ? "" : postfix;
        setText(mNumber + mPostfix);
    }

    public void setNumberString(String number) {
        mNumber = number == null ? "" : number;
        setText(mNumber + mPostfix);
    }

    public void animateNumberString(String from, final String to) {
        final BigDecimal start;
        final BigDecimal end;
        try {
            // A null or non-numeric start or target throws here. The target is then shown at once
            // through setNumberString, where a null becomes an empty string.
            start = new BigDecimal(from);
            end = new BigDecimal(to);
        } catch (Exception e) {
            setNumberString(to);
            return;
        }
        // For example, rolling from "1.5" to "10" uses scale 1. At half way, 1.5 + 8.5 × 0.5 =
        // 5.75, which rounds half up to "5.8".
        final int scale = Math.max(start.scale(), end.scale());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                BigDecimal value = start.add(end.subtract(start).multiply(BigDecimal.valueOf(fraction)));
                // The final frame shows "to" itself rather than the rounded value, so "10" does
                // not end as "10.0".
                setNumberString(fraction >= 1f ? to : value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
        animator.start();
    }
}
