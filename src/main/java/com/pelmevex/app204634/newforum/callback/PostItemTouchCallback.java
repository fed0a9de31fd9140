/*
 * Supports long-press drag reordering in a RecyclerView whose first item stays fixed, with swiping
 * turned off. getMovementFlags gives position 0 no flags, and onMove rejects any swap that starts
 * or ends at position 0, so that item stays on top while the rest reorder. Accepted swaps reach
 * the ItemTouchAdapter with raw adapter positions, whereas onSwiped reports its position minus
 * one. The ForumItemEntity list is kept from the constructor alongside the adapter.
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

import com.pelmevex.app204634.newforum.entity.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;// 定义绘制背景
    private int bkcolor = Color.WHITE;// 不选中的时候 背景色
    /**
     * Stored as given, so it is the caller's own list object, not a copy.
     */
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        // Position 0 is pinned at every list size. In a 4-item list, only positions 1 to 3 can be
        // picked up.
        if (viewHolder.getAdapterPosition() == 0) {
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
        // Unlike the two image callbacks, this draws every action state, swipe included, with the
        // default implementation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();// 获取拖动ViewHolder的position
        int to = target.getAdapterPosition();// 获取目的地ViewHolder的position
        //若拖拽的是第一项或拖拽到第一项
        //则不移动位置
        if(from == 0){
            return false;
        }
        if(to == 0){
            return false;
        }
        // Positions are passed unshifted, so the adapter sees position 1 as the first movable
        // item.
        itemTouchAdapter.onMove(from, to, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Reports the position shifted down by one: adapter position 3 arrives as 2, so position 1
        // maps to 0.
        itemTouchAdapter.onSwiped(position-1);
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
     * Returns this for chaining.
     */
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
