/*
 * Supports long-press drag reordering in a RecyclerView through ItemTouchHelper, with swiping
 * turned off. getMovementFlags gives the last item no movement flags at any list size. onMove
 * refuses any swap whose source or target is that last item, so it stays fixed at the end while
 * the others reorder. Accepted swaps go to the ItemTouchAdapter given to the constructor; this
 * class changes no data itself.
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

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Must be non-null, because onMove and onSwiped call it without a check.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;// 定义绘制背景
    private int bkcolor = Color.WHITE;// 不选中的时候 背景色

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        // Unlike ChooseImageTouchCallback, there is no item-count condition here. With 3 items,
        // position 2 is always pinned; with 1 item, the only item cannot be dragged.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0); // 禁止拖拽
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {// 表格视图，上、下、左、右 都可以拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {// 实体视图(线性布局)，左、右 可以拖动
            // Linear layouts here get LEFT and RIGHT rather than UP and DOWN, so a drag moves the
            // item along the horizontal axis only.
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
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
        // Value 1 is ItemTouchHelper.ACTION_STATE_SWIPE; the default drawing is skipped only in
        // that state.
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
        if(from == recyclerView.getAdapter().getItemCount() - 1){
            return false;
        }
        if(to == recyclerView.getAdapter().getItemCount() - 1){
            return false;
        }
        // Reached only when neither position is the last; the adapter receives the raw positions
        // and the dragged holder.
        itemTouchAdapter.onMove(from, to, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Forwards the raw adapter position without an offset.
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
     * Stores the listener and returns this for chaining.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
