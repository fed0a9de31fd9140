/*
 * Holds the recommendation row's label container and title view, both fetched by id with getView
 * when the holder is built.
 */
package com.pelmevex.app204634.powerfusearch.adapter

import android.view.View
import android.widget.TextView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.wedgit.FlowTagLayout

class SearchRecommendViewHolder(itemView: View) : BaseView(itemView) {
    var ftlSearchRecommend: FlowTagLayout = getView(R.id.ftl_search_recommend)
    var tvTitle: TextView = getView(R.id.tv_title)
}
