/*
 * Attaches an ItemTouchHelper to the list when it is built and sends its callbacks to three
 * optional listeners. One listener gives each item's drag and swipe directions, one receives move
 * and dismiss results as adapter positions, and one hears selection state changes. The callback
 * reads the listener fields on every event, so the setters can be called at any time. Setting a
 * listener to null switches its part off.
 */
package com.miterix.recyclerview_drag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.recyclerview_drag.touch.OnItemMoveListener;
import com.miterix.recyclerview_drag.touch.OnItemMovementListener;
import com.miterix.recyclerview_drag.touch.OnItemStateChangedListener;

/**
 * 可长按拖动排序、滑出删除的RecyclerView
 */
public class DragRecyclerView extends RecyclerView {

    /**
     * False by default, so a long press starts no drag until setLongPressDragEnabled(true) is
     * called.
     */
    private boolean longPressDragEnabled;
    private OnItemMoveListener onItemMoveListener;
    private OnItemMovementListener onItemMovementListener;
    private OnItemStateChangedListener onItemStateChangedListener;

    public DragRecyclerView(Context context) {
        this(context, null);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner Callback is non-static, so it always reads this view's current listener
        // fields, not copies taken here.
        new ItemTouchHelper(new Callback()).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }

    public void setOnItemMovementListener(OnItemMovementListener listener) {
        onItemMovementListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        onItemStateChangedListener = listener;
    }

    private class Callback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            // Without a movement listener every item gets flags 0, so nothing can be dragged or
            // swiped.
            if (onItemMovementListener == null) {
                return 0;
            }
            return makeMovementFlags(onItemMovementListener.onDragFlags(recyclerView, viewHolder),
                    onItemMovementListener.onSwipeFlags(recyclerView, viewHolder));
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            // Returning true tells ItemTouchHelper the item now sits at the target's position.
            // With no move listener, or when the listener returns false, nothing moves. Either
            // position can be RecyclerView.NO_POSITION while the adapter is updating.
            return onItemMoveListener != null
                    && onItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            if (onItemMoveListener != null) {
                // Called after the swipe has finished; the listener is expected to remove or
                // rebind the item at this position in the adapter.
                onItemMoveListener.onItemDismiss(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            // super runs first so the helper's own handling comes before the listener. When a drag
            // or swipe ends, the state is ACTION_STATE_IDLE and viewHolder is null.
            super.onSelectedChanged(viewHolder, actionState);
            if (onItemStateChangedListener != null) {
                onItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
            }
        }
    }
}
