/*
 * Holds the views of the recommend module row and builds its nested list. The init block looks up
 * the list, hint and message views, then attaches a new FollowRecommendAdapter to the RecyclerView
 * with a vertical LinearLayoutManager.
 */
package com.pelmevex.app204634.followinfoflow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView

class InfoFlowFollowRecommendHolder(itemView: View) : BaseView(itemView) {
    val itemView: View
    private val rlvFollowRecommend: RecyclerView
    val llHint: LinearLayout
    val tvMessage: TextView
    var followRecommendAdapter: FollowRecommendAdapter? = null

    init {
        this.itemView = itemView
        rlvFollowRecommend = getView(R.id.rlv_follow_recommend) as RecyclerView
        llHint = getView(R.id.ll_hint) as LinearLayout
        tvMessage = (getView(R.id.tv_message) as TextView)
        followRecommendAdapter = FollowRecommendAdapter(itemView.context, 4, null)
        rlvFollowRecommend.adapter = followRecommendAdapter
        rlvFollowRecommend.layoutManager = LinearLayoutManager(itemView.context)
        // A zero change duration lets item updates, such as a flipped follow state, redraw without
        // the default change animation.
        val itemAnimator = rlvFollowRecommend.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0
        }
    }
}
