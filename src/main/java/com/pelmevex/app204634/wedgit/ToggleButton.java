/*
 * Draws a switch whose knob position and track colour both come from one value, mOffset, which
 * runs from 0 (off) to 1 (on). Every state change goes through setToggleState, which records the
 * logical state at once and then either animates mOffset towards it or jumps there. onDraw only
 * reads mOffset. Only a tap calls the listener, after the state has flipped; setToggle,
 * setChecked, turnOn and the other setters change the state silently, with or without animation.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * A switch: a rounded track with a round knob, on (knob right, track in the skin's main colour)
 * or off. A tap flips it and tells the listener; the set/turn methods change it without telling.
 */
public class ToggleButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Final and read once when the view is built, so a colour configured later does not reach an
     * existing switch.
     */
    private final int mOnColor;
    private final int mOffColor = Color.parseColor("#E5E5E5");
    private boolean mToggleOn;
    /**
     * Knob position and colour mix between off (0) and on (1); during an animation it lags behind
     * mToggleOn.
     */
    private float mOffset;
    private ValueAnimator mAnimator;
    private OnToggleChangedListener mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = ConfigHelper.getColorMainInt(context);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener runs, so the listener receives the new
                // value.
                setToggleState(!mToggleOn, true);
                if (mListener != null) {
                    mListener.onToggleChanged(mToggleOn);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        mListener = listener;
    }

    public void setToggleOn() {
        setToggleState(true, false);
    }

    public void setToggleOff() {
        setToggleState(false, false);
    }

    public void setToggle(boolean on) {
        setToggleState(on, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        setToggleState(checked, animate);
    }

    public void turnOn() {
        setToggleState(true, true);
    }

    public void turnOff() {
        setToggleState(false, true);
    }

    private void setToggleState(boolean on, boolean animate) {
        // The logical state changes at once, so a second tap during the animation flips back from
        // the new state.
        mToggleOn = on;
        float target = on ? 1f : 0f;
        // A running animation is cancelled first; otherwise its updates would keep overwriting
        // mOffset after the new target is set.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // When the view is not attached, the change is applied instantly, so a switch set up
        // before it is shown starts in its final position.
        if (animate && isAttachedToWindow()) {
            // Starts from the current mOffset rather than 0 or 1, so a reversal mid-animation
            // carries on from where the knob is.
            mAnimator = ValueAnimator.ofFloat(mOffset, target);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mOffset = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mOffset = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 50 by 30 dp; resolveSize honours an exact size from the layout and
        // shrinks to an at-most limit below that.
        int width = resolveSize(dp(50), widthMeasureSpec);
        int height = resolveSize(dp(30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track ends are half circles, so the corner radius is half the inner height.
        float radius = height / 2f;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(blend(mOffColor, mOnColor, mOffset));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float border = dp(1.5f);
        // The knob is 1.5 dp smaller than the track's end circle, which leaves a rim of track
        // colour around it.
        float knobRadius = radius - border;
        // The knob centre slides between the two end circles' centres. With a 50 by 30 dp box and
        // no padding the radius is 15 dp, so cx runs from 15 to 35 dp and is 25 dp at offset 0.5.
        float cx = mRect.left + radius + (width - 2 * radius) * mOffset;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mRect.centerY(), knobRadius, mPaint);
    }

    /**
     * Mixes each channel linearly: ratio 0 gives from, 1 gives to, and 0.5 gives the truncated
     * average of the two values in every channel.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb((int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio),
                (int) (Color.red(from) * inverse + Color.red(to) * ratio),
                (int) (Color.green(from) * inverse + Color.green(to) * ratio),
                (int) (Color.blue(from) * inverse + Color.blue(to) * ratio));
    }

    /**
     * Converts dp to pixels and truncates the result.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }
}
