/*
 * Configures drag and swipe handling for an ItemTouchHelper: moves and swipes are reported to an
 * ItemActionListener, and a swiped row fades by its horizontal offset. While a row is dragged or
 * swiped it is tinted light gray. The row's earlier background is captured when the gesture starts
 * and put back in clearView, which also signals the optional DragFinishListener once the gesture
 * ends.
 */
package com.pelmevex.app204634.activity.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives position changes and swipes; it must be non-null because onMove and onSwiped call
     * it without a check.
     */
    public ItemActionListener itemActionListener;
    /**
     * Saved background drawable; when the row had none, originalColor is set to 0 instead, and -1
     * there means nothing has been saved yet. Both fields belong to the callback rather than to a
     * row, so they are captured once and reused for later gestures.
     */
    public Drawable originalBackground = null;
    public int originalColor = -1;
    public DragFinishListener dragFinishListener;

    public MyItemTouchCallback(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Returns this so the call can be chained after the constructor; a null listener is allowed
     * and is skipped in clearView.
     */
    public MyItemTouchCallback setDragFinishListener(DragFinishListener dragFinishListener) {
        this.dragFinishListener = dragFinishListener;
        return this;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag, so drags begin only when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed up, down, left and right; the swipe flag argument is 0.
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //滑动时改变Item的透明度
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            // Opacity falls linearly with distance: on a 1000 px wide row, dX = -250 gives alpha
            // 0.75, and a full-width swipe gives 0. The row is then translated here instead of by
            // the default drawing.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Positions come from the adapter and can be RecyclerView.NO_POSITION while a layout is
        // pending. The listener must move the data itself, and returning true tells
        // ItemTouchHelper the move took place.
        itemActionListener.onItemMoved(viewHolder, fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int position = viewHolder.getAdapterPosition();
        itemActionListener.onSwiped(position);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Captures the background only on the first non-idle selection; a row without a
            // background is recorded as color 0 (transparent) so that it can still be restored.
            if (originalBackground == null && originalColor == -1) {
                Drawable drawable = viewHolder.itemView.getBackground();

                if (drawable == null) {
                    originalColor = 0;
                } else {
                    originalBackground = drawable;
                }
            }
            // 设置背景
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 清除背景
        viewHolder.itemView.setAlpha(1.0f);
        // Undoes the swipe fade and the gray tint by reapplying whichever background was saved.
        if (originalBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(originalBackground);
        }
        if (originalColor != -1) {
            viewHolder.itemView.setBackgroundColor(originalColor);
        }
        // Runs whenever a gesture ends, including swipes, not only drags.
        if (dragFinishListener != null) {
            dragFinishListener.onFinishDrag();
        }
    }

    public interface DragFinishListener {
        void onFinishDrag();
    }

    public interface ItemActionListener {
        void onItemMoved(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

        void onSwiped(int position);
    }
}
