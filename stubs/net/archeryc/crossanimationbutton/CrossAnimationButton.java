// Stand-in for net.archeryc.crossanimationbutton.CrossAnimationButton (JitPack-only, not served
// here): a round button with a cross that turns 45 degrees on each click, switching between
// collapsed and expanded and telling the listener.
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrossAnimationButton extends View implements View.OnClickListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isExpanded;
    private OnCrossButtonStateChangedListener mListener;

    public CrossAnimationButton(Context context) {
        this(context, null);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    public void setCrossButtonStateChangeListener(OnCrossButtonStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        isExpanded = !isExpanded;
        // This stub jumps straight to the new angle, unlike the library, which animates the turn
        // of the cross.
        setRotation(isExpanded ? 45 : 0);
        if (mListener != null) {
            if (isExpanded) {
                mListener.onExpanded();
            } else {
                mListener.onCollapsed();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float arm = Math.min(cx, cy) / 2f;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, mPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, mPaint);
    }

    public interface OnCrossButtonStateChangedListener {
        void onExpanded();

        void onCollapsed();
    }
}
