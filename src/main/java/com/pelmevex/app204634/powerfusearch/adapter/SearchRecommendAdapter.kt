/*
 * Shows recommended search keywords as one vlayout module: a single row whose FlowTagLayout holds
 * one tappable label per string. Binding hides the row when the list is null or empty, and
 * otherwise fills the labels and wires each tap to open PowerfulSearchActivity with the tapped
 * string under the "keyword" extra. Items are read at bind time, so a list assigned to items shows
 * on the next bind.
 */
package com.pelmevex.app204634.powerfusearch.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.R
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app204634.wedgit.FlowTagLayout

class SearchRecommendAdapter(var mContext: Context, var items: List<String>?) :
    QfModuleAdapter<List<String>, SearchRecommendViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRecommendViewHolder {
        return SearchRecommendViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_topsearch_recommend, parent, false)
        )
    }

    /**
     * 创建 vlayout 布局帮助类
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val ll = LinearLayoutHelper()
        return ll
    }

    override fun onQfBindViewHolder(
        holder: SearchRecommendViewHolder,
        position: Int,
        offsetTotal: Int
    ) {
        val data = items
        // getItemCount is always 1, so the row is created even for an empty list; setting it to
        // GONE is what keeps it off screen.
        if (data.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        // The provider sets each label's text and returns the same string, with a null entry
        // turned into an empty one.
        holder.ftlSearchRecommend.setLabels(data,
            FlowTagLayout.LabelTextProvider { label, _, data ->
                label?.apply {
                    text = data ?: ""
                }
                data ?: ""
            })
        holder.ftlSearchRecommend.setOnLabelClickListener(FlowTagLayout.OnLabelClickListener { label, data, position ->
            if (data !is String) {
                return@OnLabelClickListener
            }
            mContext.run {
                val intent = Intent(this, PowerfulSearchActivity::class.java)
                intent.putExtra("keyword", data)
                startActivity(intent)
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        return 9001
    }

    override fun getBindData(): List<String>? {
        return items
    }

    override fun getItemCount(): Int {
        return 1
    }


}
