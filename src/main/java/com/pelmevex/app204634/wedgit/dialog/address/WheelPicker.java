/*
 * Lays items out in rows and keeps a pixel scroll offset in which item i sits on the centre line
 * when the offset equals i times the row height. Dragging, flinging and setSelectedItemPosition
 * all move that offset. Each of them ends in selectPosition, which updates the index and notifies
 * the listener. Animated moves are driven by an OverScroller that computeScroll steps on each
 * frame. A null or empty data list draws nothing and ignores touches.
 */
package com.pelmevex.app204634.wedgit.dialog.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.List;

/**
 * 滚轮选择器：竖直排列数据，中间一行为选中项，拖动或快速滑动后停在某一项上并通知监听
 */
public class WheelPicker<T> extends View {
    /**
     * The measured height is exactly five rows, so two rows show above and two below the centre
     * row.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private List<T> mDataList;
    private int mSelectedItemPosition;
    private String mItemMaximumWidthText;
    private OnWheelChangeListener<T> mOnWheelChangeListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private int mItemHeight;
    private float mLastY;
    /**
     * Kept within 0 to (size - 1) * mItemHeight by the touch path; e.g. 10 items at 80 px give 0
     * to 720.
     */
    private int mScrollOffsetY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(15 * density);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setTextSize(17 * density);
        mSelectedPaint.setColor(Color.parseColor("#222222"));
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        // Row height is 40 dp; at density 2 that is 80 px, for a measured height of 400 px plus
        // padding.
        mItemHeight = (int) (40 * density);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        // Selection and offset go back to the first item without notifying the listener.
        mSelectedItemPosition = 0;
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setItemMaximumWidthText(String text) {
        mItemMaximumWidthText = text;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        mOnWheelChangeListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /**
     * 选中某一项；位置超出数据范围时不做处理
     */
    public void setSelectedItemPosition(int position, boolean smoothScroll) {
        // Out-of-range positions, including -1 from a failed indexOf, are ignored.
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return;
        }
        if (smoothScroll) {
            // The animation starts from wherever the wheel is now and runs to the target row.
            mScroller.startScroll(0, mScrollOffsetY, 0, position * mItemHeight - mScrollOffsetY);
        } else {
            // Any running animation is stopped first so it cannot pull the offset away from the
            // jump.
            mScroller.forceFinished(true);
            mScrollOffsetY = position * mItemHeight;
        }
        // Selection and the listener update at once, before an animated scroll finishes.
        selectPosition(position);
        invalidate();
    }

    private void selectPosition(int position) {
        // Re-selecting the current position never notifies the listener.
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelSelected(mDataList.get(position), position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (mItemMaximumWidthText != null) {
            // A fixed width text, when set, overrides measuring every item.
            width = (int) mSelectedPaint.measureText(mItemMaximumWidthText);
        } else if (mDataList != null) {
            for (T item : mDataList) {
                width = Math.max(width, (int) mSelectedPaint.measureText(String.valueOf(item)));
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Rows start one above the top visible row; e.g. offset 200 with 80 px rows gives 200/80 -
        // 2 - 1 = -1, so rows 0 to 6 are drawn.
        int first = mScrollOffsetY / mItemHeight - VISIBLE_ITEM_COUNT / 2 - 1;
        for (int i = Math.max(0, first); i < mDataList.size() && i <= first + VISIBLE_ITEM_COUNT + 2; i++) {
            // Row i's centre moves up by the offset, so the row whose i * height equals the offset
            // lands on the view's centre.
            float itemCenterY = centerY + i * mItemHeight - mScrollOffsetY;
            // The highlighted row is the nearest one: offset 200 over 80 px rows rounds 2.5 to 3.
            Paint paint = i == Math.round((float) mScrollOffsetY / mItemHeight) ? mSelectedPaint : mPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on the row's
            // centre.
            canvas.drawText(String.valueOf(mDataList.get(i)), centerX, itemCenterY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList == null || mDataList.isEmpty()) {
            // Returning false means the view does not take touches while it has no data.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops the parent from taking over the vertical drag as its own gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset, showing later items; the result is
                // clamped to the valid range.
                mScrollOffsetY = clampOffset(mScrollOffsetY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at the system maximum fling
                // speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                int target = mScrollOffsetY;
                if (Math.abs(velocity) > mMinimumVelocity) {
                    // The fling is computed only to find where it would stop; velocity is negated
                    // because a downward swipe lowers the offset.
                    mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, 0, maxOffset());
                    target = mScroller.getFinalY();
                    mScroller.forceFinished(true);
                }
                // The wheel snaps to the nearest row, e.g. a target of 130 with 80 px rows rounds
                // 1.625 to row 2, at 160 px.
                int position = Math.round((float) clampOffset(target) / mItemHeight);
                mScroller.startScroll(0, mScrollOffsetY, 0, position * mItemHeight - mScrollOffsetY);
                selectPosition(position);
                // The tracker is released at the end of every gesture and obtained again on the
                // next touch.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Runs during drawing; it keeps invalidating until the snap or scroll animation ends.
            mScrollOffsetY = mScroller.getCurrY();
            invalidate();
        }
    }

    private int maxOffset() {
        return (mDataList.size() - 1) * mItemHeight;
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }
}
