/*
 * DragRecyclerView forwards this after ItemTouchHelper's own onSelectedChanged handling has run.
 */
package com.miterix.recyclerview_drag.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * item开始拖动、滑动或松手，actionState取ItemTouchHelper.ACTION_STATE_*
 */
public interface OnItemStateChangedListener {

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
