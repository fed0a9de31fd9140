/*
 * Single-choice list for a vote dialog, where each row shows its content and a check image only
 * while its item is selected. A tap clears every flag, sets the tapped item and redraws all rows.
 */
package com.pelmevex.app204634.newforum.adapter

import android.view.View
import android.widget.ImageView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.newforum.entity.ItemSelectEntity
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder

class VoteDialogAdapter(layouResId: Int, goodEntitities: ArrayList<ItemSelectEntity>) : BaseQuickAdapter<ItemSelectEntity>(layouResId, goodEntitities) {

    fun getSelectedItems(): List<ItemSelectEntity> {
        val selectedGoodsList = arrayListOf<ItemSelectEntity>()
        mData.forEach {
            if (it.isSelect) {
                selectedGoodsList.add(it)
            }
        }
        return selectedGoodsList
    }

    override fun convert(helper: BaseViewHolder, entity: ItemSelectEntity) {
        helper.setText(R.id.iv_name, entity.content)
        val imageView = helper.getView(R.id.iv_select) as ImageView
        if (entity.isSelect) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        helper.itemView.setOnClickListener {
            // Single choice: clear every item before toggling the clicked one
            mData.forEach {
                it.isSelect = false
            }
            // All flags were just cleared, so this toggle always sets true. Tapping an already
            // selected item keeps it selected, and after any tap exactly one item is selected.
            entity.isSelect = !entity.isSelect
            notifyDataSetChanged()
        }
    }
}
