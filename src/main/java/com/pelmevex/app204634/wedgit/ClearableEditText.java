/*
 * An EditText that draws its own clear mark, an X made of two lines, near its right edge while it
 * has focus and text. A touch-up over that area counts as a clear tap. Extra right padding keeps
 * the text out from under the mark. A text watcher invalidates on every change, so the mark
 * appears and disappears with the text. If a clear listener is set it handles the tap; otherwise
 * the text is emptied.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear mark at its right end while it holds text and has focus; tapping the mark
 * tells the clear listener (which decides what to empty).
 */
public class ClearableEditText extends AppCompatEditText {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMarkSize;
    private OnClickClearListener mOnClickClearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16dp in pixels. The mark's centre sits this far from the right edge, and the X is half
        // this wide.
        mMarkSize = 16 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#BBBBBB"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Reserves 1.5 mark sizes (24dp) on the right, the same strip the touch test accepts.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (mMarkSize * 1.5f), getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws so the mark follows the text becoming empty or non-empty.
                invalidate();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        mOnClickClearListener = listener;
    }

    private boolean isMarkShown() {
        return hasFocus() && getText() != null && getText().length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isMarkShown()) {
            return;
        }
        // The scroll offset is added because the canvas is translated by the scroll; without it
        // the mark would slide away with scrolled text.
        float cx = getScrollX() + getWidth() - mMarkSize;
        float cy = getHeight() / 2f;
        // Each arm reaches a quarter of the mark size from the centre, so a 16dp mark draws an 8dp
        // X.
        float half = mMarkSize / 4f;
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, mPaint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the touch-up is tested, against the right 24dp strip. Event x is in view
        // coordinates, so no scroll offset is needed. Returning true keeps super from handling
        // this up event.
        if (event.getAction() == MotionEvent.ACTION_UP && isMarkShown() && event.getX() > getWidth() - mMarkSize * 1.5f) {
            if (mOnClickClearListener != null) {
                mOnClickClearListener.onClick();
            } else {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClickClearListener {
        void onClick();
    }
}
