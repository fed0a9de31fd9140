/*
 * Binds each CollectFolderEntity into an item_collect_folder row, showing its name, its total
 * count and a default marker. Taps on the row's menu area go to clickListener with the folder and
 * its current adapter position, and the owning fragment supplies that listener.
 */
package com.pelmevex.app204634.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app204634.R
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import java.util.ArrayList

class MyCollectFolderAdapter : BaseQuickAdapter<CollectFolderEntity>(R.layout.item_collect_folder, ArrayList<CollectFolderEntity>()) {

    var clickListener: ((data: CollectFolderEntity, position: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
        // Only isDefault equal to 1 shows the marker. Any other value sets it GONE, which also
        // resets a recycled row that showed it before.
        if (item.isDefault == 1) {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }
        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            // The position is read when the tap happens rather than at bind time. If no listener
            // is set, the tap does nothing.
            clickListener?.invoke(item, helper.adapterPosition)
        }
    }
}
