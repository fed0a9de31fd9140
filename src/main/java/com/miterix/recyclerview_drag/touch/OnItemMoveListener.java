/*
 * Receives the adapter positions of one drag step, or of an item swiped out.
 */
package com.miterix.recyclerview_drag.touch;

/**
 * 拖动、滑出结果
 */
public interface OnItemMoveListener {

    /**
     * @return true时交换位置
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
