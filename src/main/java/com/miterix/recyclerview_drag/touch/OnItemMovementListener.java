/*
 * DragRecyclerView asks this for each item before a gesture; the two values become the drag and
 * swipe masks of makeMovementFlags.
 */
package com.miterix.recyclerview_drag.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个item可拖动、可滑出的方向，取ItemTouchHelper的方向常量，0为不可
 */
public interface OnItemMovementListener {

    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
