/*
 * Holds the views of the search module row and configures them once, at creation, from showType. A
 * value of 1 shows the nested grid and gradient, and 2 shows only the AutoTextView. Any other
 * value, including null, leaves visibility as inflated and creates no nested adapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.powerfusearch.adapter.TopSearchAdapter
import com.pelmevex.app204634.wedgit.AutoTextView
import com.pelmevex.app204634.wedgit.GradualColor

class InfoFlowTopViewHolder(itemView: View, var mContext: Context, var showType: Int? = 1, var mRecycledViewPool: RecyclerView.RecycledViewPool?) : BaseView(itemView) {
    var itemView: View
    /**
     * This is non-null only when showType is 1; InfoFlowTopSearchAdapter reads it with ?.let.
     */
    var topSearchAdapter: TopSearchAdapter? = null
    val topView: ClassicModuleTopView
    val rlvTopSearch: RecyclerView
    val gradualColor: GradualColor
    val atvContent: AutoTextView

    init {
        this.itemView = itemView
        // Views are looked up once through BaseView.getView and kept in fields, so binds never
        // search the view tree.
        topView = getView(R.id.top)
        rlvTopSearch = getView(R.id.rlv_top_search)
        gradualColor = getView(R.id.gradual_color)
        atvContent = getView(R.id.atv_content)
        if (this.showType != null && this.showType == 1) {
            rlvTopSearch.visibility = View.VISIBLE
            gradualColor.visibility = View.VISIBLE
            atvContent.visibility = View.GONE
            // Two-column grid; the bind later supplies the items and the click listener.
            topSearchAdapter = TopSearchAdapter(mContext, 1)
            rlvTopSearch.layoutManager = GridLayoutManager(mContext, 2)
            rlvTopSearch.adapter = topSearchAdapter
            // The two arrays pair by index, giving four colors at stops 0, 0.1, 0.4 and 1, so they
            // must stay the same length.
            gradualColor.setColorAttribute(intArrayOf(Color.parseColor("#E1ECFF"),
                    Color.parseColor("#ECF3FF"), Color.parseColor("#FAFCFF"), Color.parseColor("#FFFFFF")), floatArrayOf(0.0f, 0.1f, 0.4f, 1.0f))
        } else if (this.showType != null && this.showType == 2) {
            atvContent.visibility = View.VISIBLE
            rlvTopSearch.visibility = View.GONE
            gradualColor.visibility = View.GONE
        }
    }
}
