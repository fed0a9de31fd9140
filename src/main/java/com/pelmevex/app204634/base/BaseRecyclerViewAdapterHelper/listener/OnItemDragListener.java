/*
 * Receives RecyclerView item drag events: the start, each move of a source holder over a target,
 * and the end.
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder viewHolder);

    void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder);

}
