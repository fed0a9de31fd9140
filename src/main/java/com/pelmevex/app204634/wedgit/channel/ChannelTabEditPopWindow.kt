/*
 * Popup for editing a channel's tabs: the current tabs sit in the top grid and the remaining
 * columns in the bottom grid. Call setTabs before showPop so that edits reach the pager and the
 * tab strip. Without it, showPop edits an empty list of its own. Each add or delete moves an entry
 * between the two lists, flips is_recommend and calls onTabsChanged. onTabsChanged saves the ids
 * under a paramsKey-based key and gives the pager a copy of the list. mergeSavedColumns reads that
 * saved string back and rearranges a HomeColumnsEntity to match, and convertColumns turns a
 * channel's tab data into the entity the popup takes.
 */
package com.pelmevex.app204634.wedgit.channel

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.pelmevex.app204634.databinding.LayoutChannelTabEditWindowBinding
import com.pelmevex.app204634.entity.column.HomeColumnsEntity
import com.pelmevex.app204634.fragment.adapter.HomePWMoreAdapter
import com.pelmevex.app204634.fragment.adapter.HomePWRecommendAdapter
import com.pelmevex.app204634.fragment.channel.ChannelPagerAdapter
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout
import com.miterix.dbhelper.model.ColumnEditEntity
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.pelmevex.app204634.entity.ChannelModuleEntity

/**
 * 频道栏目编辑弹窗：切换、添加和删除频道的栏目
 */
class ChannelTabEditPopWindow(
    private val context: Context,
    private val homeColumns: HomeColumnsEntity,
    private val paramsKey: String,
    private val isSubPage: Boolean
) : PopupWindow(context) {

    /**
     * Lazy, so the layout is inflated and set as content only once, on the first showPop; later
     * calls reuse the same views. The initializer types it as ViewBinding, which is why showPop
     * casts it.
     */
    private val binding by lazy(ChannelTabEditPopWindowBindingInitializer(context, this))

    private var pagerAdapter: ChannelPagerAdapter? = null
    private var tabLayout: QFSlidingTabLayout? = null
    /**
     * Edit mode of the top grid; it is kept across showPop calls, as is the button label on the
     * reused view.
     */
    private var isEdit = false

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // Transparent background, so the look comes from the layout itself.
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setTabs(pagerAdapter: ChannelPagerAdapter?, tabLayout: QFSlidingTabLayout?) {
        this.pagerAdapter = pagerAdapter
        this.tabLayout = tabLayout
    }

    fun showPop(anchor: View, currentItem: Int, height: Int) {
        val windowBinding = binding as LayoutChannelTabEditWindowBinding
        // Both fall back to new empty lists when pagerAdapter or others is null; the listeners
        // below change these very list objects.
        val tabs = pagerAdapter?.tabs ?: ArrayList()
        val others = homeColumns.others ?: ArrayList()
        val recommendAdapter = HomePWRecommendAdapter(context, tabs, windowBinding.rvContent)
        val moreAdapter = HomePWMoreAdapter(context, others)
        recommendAdapter.setCurrentPosition(currentItem)
        windowBinding.rvContent.layoutManager = GridLayoutManager(context, 4)
        windowBinding.rvContent.adapter = recommendAdapter
        windowBinding.rvAllCol.layoutManager = GridLayoutManager(context, 4)
        windowBinding.rvAllCol.adapter = moreAdapter
        // Tapping a tab switches the strip to it and closes the popup.
        recommendAdapter.setOnItemClickListener { position ->
            tabLayout?.setCurrentTab(position)
            dismissPop()
        }
        // Delete puts the tab at the front of the other grid with is_recommend 0. onTabsChanged
        // then saves tabs as it stands after removeItem, so the saved order is whatever the top
        // adapter leaves in that list.
        recommendAdapter.setOnItemDeleteListener { position ->
            val entity = tabs[position]
            entity.is_recommend = 0
            others.add(0, entity)
            recommendAdapter.removeItem(position)
            moreAdapter.notifyDataSetChanged()
            onTabsChanged(tabs)
        }
        // Add takes the entry out of others by position. For example, others [A, B, C] and a tap
        // on 1 leave [A, C] and append B to the top grid with is_recommend 1.
        moreAdapter.setOnItemClickListener { position ->
            val entity = others.removeAt(position)
            entity.is_recommend = 1
            recommendAdapter.addData(entity)
            moreAdapter.notifyDataSetChanged()
            onTabsChanged(tabs)
        }
        windowBinding.btnEdit.setOnClickListener {
            // Each tap flips isEdit and redraws the whole top grid so every cell picks up the new
            // drag state.
            isEdit = !isEdit
            windowBinding.btnEdit.text = if (isEdit) "完成" else "编辑"
            recommendAdapter.setNeedDrag(isEdit)
            recommendAdapter.notifyDataSetChanged()
        }
        windowBinding.ivDismiss.setOnClickListener { dismissPop() }
        // Height is set on each call, so the same popup can open at different sizes; it opens full
        // width below the anchor, aligned to its start edge.
        setHeight(height)
        showAsDropDown(anchor, 0, 0, Gravity.START)
        // The slide starts one popup height above, so the panel appears to drop down; nothing runs
        // if slideIn gives null.
        SlideAnimation.slideIn(context, -height)?.let { windowBinding.root.startAnimation(it) }
    }

    private fun onTabsChanged(tabs: List<ColumnEditEntity>) {
        // Saves only the non-topped ids in tab order, comma-joined. For example, col_ids 1 (is_top
        // 1), 5 and 9 give "5,9" under channel_columns_ plus paramsKey; mergeSavedColumns rebuilds
        // only recommend and others.
        SpUtils.getInstance().putString(KEY_COLUMNS + paramsKey, tabs.filter { it.is_top != 1 }.joinToString(",") { it.col_id.toString() })
        // A copy, so the pager's list is separate from the list the popup keeps editing.
        pagerAdapter?.updateTabs(ArrayList(tabs))
        tabLayout?.notifyDataSetChanged()
    }

    fun dismissPop() {
        // Guarded so that calling it on a closed popup does nothing.
        if (isShowing) {
            dismiss()
        }
    }

    companion object {
        private const val KEY_COLUMNS = "channel_columns_"

        /**
         * 频道 ext 里的栏目（置顶、推荐、其他）
         */
        @JvmStatic
        fun convertColumns(tabs: ChannelModuleEntity.ExtBean.ChannelTabs?, paramsKey: String, isTopLevel: Boolean): HomeColumnsEntity {
            val columns = HomeColumnsEntity()
            // Null input gives an entity with no lists filled in; otherwise each null list becomes
            // an empty one that later code can add to.
            tabs ?: return columns
            columns.is_open = tabs.is_open
            columns.default_tab_id = tabs.default_tab_id
            columns.topped = tabs.topped ?: ArrayList()
            columns.recommend = tabs.recommend ?: ArrayList()
            columns.others = tabs.others ?: ArrayList()
            return columns
        }

        /**
         * 用户在编辑弹窗里保存过的栏目顺序（按 paramsKey）：保存过的排在推荐里，其余放进其他
         */
        @JvmStatic
        fun mergeSavedColumns(columns: HomeColumnsEntity, paramsKey: String, isSubPage: Boolean): HomeColumnsEntity {
            val saved = SpUtils.getInstance().getString(KEY_COLUMNS + paramsKey, "")
            // No saved string for this key means no edit was ever saved, and the columns come back
            // unchanged.
            if (saved.isNullOrEmpty()) {
                return columns
            }
            val pool = ArrayList<ColumnEditEntity>()
            columns.recommend?.let { pool.addAll(it) }
            columns.others?.let { pool.addAll(it) }
            val recommend = ArrayList<ColumnEditEntity>()
            // Saved ids are taken in order, and each pulls its first match out of the pool, so an
            // id that is missing or repeated is skipped. For example, recommend [3, 5], others [7,
            // 9] and "9,3" give recommend [9, 3] and others [5, 7].
            for (id in saved.split(",")) {
                pool.firstOrNull { it.col_id.toString() == id }?.let {
                    pool.remove(it)
                    it.is_recommend = 1
                    recommend.add(it)
                }
            }
            // Every column not named in the saved string ends up in others, including columns
            // added since the string was saved.
            pool.forEach { it.is_recommend = 0 }
            columns.recommend = recommend
            columns.others = pool
            // The same entity is changed in place and returned; topped stays as it was.
            return columns
        }
    }
}
