/*
 * Shows a search-entry module as a single row: a header, a tip text and a tappable area. Tapping
 * it opens a search destination chosen by the entity's search_mode. onQfBindViewHolder applies the
 * header config, sets the text and installs the click listener on each bind.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowNewSearchEntity
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app204634.util.Utils

class InfoFlowNewSearchAdapter(
    val mContext: Context,
    val mEntity: InfoFlowNewSearchEntity
) : QfModuleAdapter<InfoFlowNewSearchEntity, InfoFlowNewSearchHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowNewSearchHolder {
        return InfoFlowNewSearchHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_search_module, parent, false)
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): InfoFlowNewSearchEntity {
        return mEntity
    }

    override fun onQfBindViewHolder(holder: InfoFlowNewSearchHolder, position: Int, offsetTotal: Int) {
        holder.topView.setConfig(
            ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.direct).build()
        )
        // A null tips value shows an empty string rather than stale text from an earlier bind.
        holder.tvText.text = mEntity.tips ?: ""
        // The listener is replaced on every bind. It reads search_mode and search_url only when
        // tapped.
        holder.flRoot.setOnClickListener {
            val intent = Intent()
            // Mode 2 opens PowerfulSearchActivity. Mode 3 passes search_url to Utils.jumpIntent
            // and returns before startActivity. Any other value, for example 0 or 1, falls through
            // to ForumSearchActivity.
            when (mEntity.search_mode) {
                2 -> {
                    intent.setClass(mContext, PowerfulSearchActivity::class.java)
                }
                3 -> {
                    Utils.jumpIntent(mContext, mEntity.search_url, false)
                    return@setOnClickListener
                }
                else -> {
                    intent.setClass(mContext, ForumSearchActivity::class.java)
                }
            }
            // This is reached only for modes other than 3, with the intent's class set by one of
            // the branches above.
            mContext.startActivity(intent)

        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
