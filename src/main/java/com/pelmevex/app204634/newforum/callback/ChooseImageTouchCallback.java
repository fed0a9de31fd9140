/*
 * Supports long-press drag reordering in a RecyclerView through ItemTouchHelper, with swiping
 * turned off. getMovementFlags decides for each item whether a drag may start and in which
 * directions. onMove refuses any swap that involves the last cell while the list holds fewer than
 * nine items. Each accepted swap goes to the ItemTouchAdapter; this class changes no data itself.
 * setOnDragListener stores an optional listener and returns this for chaining.
 */
package com.pelmevex.app204634.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Must be non-null, because onMove and onSwiped call it without a check.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;// 定义绘制背景
    private int bkcolor = Color.WHITE;// 不选中的时候 背景色

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        // The last cell is pinned only while the list has fewer than nine items. With 5 items,
        // position 4 gets zero flags and cannot be picked up. With 9 items, position 8 drags like
        // any other.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount()<9) {
            return makeMovementFlags(0, 0); // 禁止拖拽
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {// 表格视图，上、下、左、右 都可以拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {// 实体视图(线性布局)，上、下 可以拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;// 不允许滑动
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;// 允许长按拖拽
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Local copy of ItemTouchHelper.ACTION_STATE_SWIPE (value 1). Skipping the super call in
        // that state stops the default translation of a swiped view, while drag and idle still
        // draw normally.
        final int ACTION_STATE_SWIPE = 1; // COMPAT ItemTouchHelper.ACTION_STATE_SWIPE
        boolean isActionSwipe = actionState == ACTION_STATE_SWIPE;
        if (!isActionSwipe) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();// 获取拖动ViewHolder的position
        int to = target.getAdapterPosition();// 获取目的地ViewHolder的position
        //若拖拽的是最后一项或拖拽到最后一项
        //则不移动位置
        if(from == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount()<9){
            return false;
        }
        if(to == recyclerView.getAdapter().getItemCount() - 1&& recyclerView.getAdapter().getItemCount()<9){
            return false;
        }
        // Returning true after notifying the adapter lets ItemTouchHelper continue the drag from
        // the new position.
        itemTouchAdapter.onMove(from, to, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Forwards the raw adapter position unchanged, unlike PostItemTouchCallback, which
        // subtracts one.
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }


    private OnDragListener onDragListener;

    public interface OnDragListener {
        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface ItemTouchAdapter {// 适配器接口
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
