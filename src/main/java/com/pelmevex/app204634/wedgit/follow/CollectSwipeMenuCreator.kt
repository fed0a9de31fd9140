/*
 * Builds the right-side swipe menu for rows of the collection list: a move button, then a
 * cancel-favorite button, which CollectMenuClickListener reads as menu positions 0 and 1. Header
 * rows (CollectTopAdapter) return early and get no menu.
 */
package com.pelmevex.app204634.wedgit.follow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable

import androidx.core.content.ContextCompat

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter
import com.cyrofen.base.wedgit.adapter.CollectTopAdapter
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.DensityUtil

import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class CollectSwipeMenuCreator : SwipeMenuCreator {
    val adapter: InfoFlowDelegateAdapter
    constructor(delegateAdapter: InfoFlowDelegateAdapter) {
        this.adapter = delegateAdapter
    }

    override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, adapterPosition: Int) {
        // Positions at or past the end of the sub-adapter list skip the header test and still get
        // a menu.
        if (adapterPosition < adapter.adapters.size) {
            if (adapter.adapters[adapterPosition] is CollectTopAdapter) {
                return
            }
        }
        // No view context is passed in, so the application context supplies resources and density.
        val context = ActivityUtils.getApplication()
        // Both buttons share this 70dp width.
        val width = DensityUtil.dp2px(context,70f)
        val moveDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_collect_swipe_move)
        // The 10dp bottom inset lifts the icon above the text; a missing drawable leaves the image
        // null.
        val moveIcon = moveDrawable?.let {
            InsetDrawable(it, 0, 0, 0, DensityUtil.dp2px(context, 10f))
        }
        val deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_collect_swipe_delete)
        val deleteIcon = deleteDrawable?.let {
            InsetDrawable(it, 0, 0, 0, DensityUtil.dp2px(context, 10f))
        }
        val moveItem = SwipeMenuItem(context).setBackground(ColorDrawable(Color.parseColor("#FF6E1B"))).setText("转移分组").setTextAppearance(R.style.CollectSwipeMenuText).setWidth(width).setImage(moveIcon).setHeight(-1)
        val deleteItemWith = SwipeMenuItem(context).setBackground(ColorDrawable(Color.parseColor("#FF3B2F"))).setText("取消收藏").setTextAppearance(R.style.CollectSwipeMenuText).setWidth(width).setImage(deleteIcon).setHeight(-1)
        // The order of these calls sets the positions, so the move button is position 0 and delete
        // is position 1.
        swipeRightMenu.addMenuItem(moveItem)
        swipeRightMenu.addMenuItem(deleteItemWith)
    }
}
