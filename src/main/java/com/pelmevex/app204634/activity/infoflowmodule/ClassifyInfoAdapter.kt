/*
 * Renders an icon-entrance entity as one module row: a header view on top and a five-column grid
 * of icons below. onCreateViewHolder inflates the template, and the holder's init block sets up
 * the nested grid once. onQfBindViewHolder then pushes the entity's title settings into the header
 * and its items into the grid's adapter. The entity may be null. getBindData substitutes an empty
 * entity in that case, and binding is skipped.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.adapter.IconEntranceItemAdapter
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity

/**
 * mRecycledViewPool is handed to each holder so the nested icon grid can draw item views from a
 * pool that other lists may also use.
 */
class ClassifyInfoAdapter(
    var mContext: Context,
    var mEntity: InfoFlowIconEntranceEntity?,
    var mRecycledViewPool: RecyclerView.RecycledViewPool
) : QfModuleAdapter<InfoFlowIconEntranceEntity, ClassifyInfoAdapter.ClassifyInfoHolder>() {

    override fun getBindData(): InfoFlowIconEntranceEntity {
        // A null entity yields a freshly built empty entity, so getBindData never returns null.
        return mEntity ?: InfoFlowIconEntranceEntity()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyInfoAdapter.ClassifyInfoHolder {
        return ClassifyInfoHolder(
            mContext, mRecycledViewPool,
            LayoutInflater.from(mContext).inflate(
                R.layout.item_info_flow_new_module_template,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onQfBindViewHolder(holder: ClassifyInfoAdapter.ClassifyInfoHolder, position: Int, offsetTotal: Int) {
        try {
            // With no entity the method returns early, leaving whatever the holder last showed.
            val bean = mEntity ?: return
            holder.topView.setConfig(
                ModuleTopConfig.Builder()
                    .title(bean.title)
                    .show_title(bean.show_title)
                    .desc_status(bean.desc_status)
                    .desc_content(bean.desc_content)
                    .desc_direct(bean.direct)
                    .build()
            )
            // The holder keeps one adapter for its whole life, so a rebind replaces its data
            // rather than creating a new adapter.
            holder.adapter.setData(bean.items)
        } catch (e: Exception) {
            // Any exception thrown while building the header config or setting the items is
            // printed and swallowed, so a malformed entity does not abort binding.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The whole module occupies exactly one row, which holds the header and the entire grid.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 320
    }


    /**
     * The holder builds the inner grid once per inflated view, and later binds only swap its data.
     */
    class ClassifyInfoHolder(
        var mContext: Context,
        var mRecycledViewPool: RecyclerView.RecycledViewPool,
        itemView: View
    ) : BaseViewHolder(itemView) {
        val topView: ClassicModuleTopView = getView<ClassicModuleTopView>(R.id.top)
        private val rvSmallPicCard: RecyclerView = getView<RecyclerView>(R.id.rv_normal)
        val adapter: IconEntranceItemAdapter = IconEntranceItemAdapter(mContext)

        init {
            // The column count of 5 here must match the 5 passed to the margin decoration below,
            // or spacing and columns disagree.
            val manager = GridLayoutManager(mContext, 5)
            rvSmallPicCard.setRecycledViewPool(mRecycledViewPool)
            // When the grid is detached, its child views are released to the shared pool instead
            // of staying attached to this grid.
            manager.setRecycleChildrenOnDetach(true)

            rvSmallPicCard.addItemDecoration(
                InfoFlowIconEntranceViewHolder.MarginDecoration(
                    mContext,
                    5
                )
            )
            rvSmallPicCard.setLayoutManager(manager)
            rvSmallPicCard.adapter = adapter
        }
    }

}
