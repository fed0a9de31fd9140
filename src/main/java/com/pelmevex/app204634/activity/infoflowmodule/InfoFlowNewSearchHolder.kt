/*
 * Looks up the search module's tip text, root container and header view by id once, when the
 * holder is created, so InfoFlowNewSearchAdapter can bind them on every pass without new lookups.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder

class InfoFlowNewSearchHolder(itemView: View) : BaseViewHolder(itemView) {

    var tvText: TextView = getView<TextView>(R.id.tv_text)
    var flRoot: FrameLayout = getView<FrameLayout>(R.id.fl_root)
    var topView: ClassicModuleTopView = getView<ClassicModuleTopView>(R.id.top)
}
