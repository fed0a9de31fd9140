/*
 * Renders a ranked list of top-search entries in a RecyclerView, one data-bound row per entry.
 * setData copies the given list into the adapter's own list and refreshes. Each bind builds a new
 * TopSearchItemModel carrying the entry, its 1-based rank, the adapter's style and a divider flag.
 * Taps go to the listener set through setOnClickLisener, with the row's position and entry.
 */
package com.pelmevex.app204634.powerfusearch.adapter

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.myinterface.ClickListener
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity
import com.jalnenor.ItemHotSearchBinding
import com.jalnenor.supersearch.TopSearchItemModel

class TopSearchAdapter(
    var mContext: Context,
    var style: Int? = 0
) : RecyclerView.Adapter<TopSearchViewHodler>() {

    private var clickListener: ClickListener<TopSearchItemEntity>? = null
    private val searchList = arrayListOf<TopSearchItemEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSearchViewHodler {
        val binding: ItemHotSearchBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_hot_search, parent,
                false
            )
        return TopSearchViewHodler(binding.root)
    }

    override fun onBindViewHolder(holder: TopSearchViewHodler, position: Int) {
        // onCreateViewHolder inflated the row through DataBindingUtil, so its binding can be
        // recovered from the view here; if none is attached, the model setup is skipped.
        val binding: ItemHotSearchBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.apply {
            model = TopSearchItemModel(mContext.applicationContext as Application).apply {
                searchItem.value = searchList[position]
                // Writes the rank onto the stored entity itself: position 0 gives cursor 1, and
                // position 4 gives 5.
                searchItem.value?.cursor = position + 1
                this.style.value = this@TopSearchAdapter.style
                // Even positions (0, 2, 4) show the divider, and odd positions hide it.
                dividerShow.value = position % 2 == 0
            }
        }

        binding?.executePendingBindings()

        holder.itemView.setOnClickListener(View.OnClickListener {
            clickListener?.onClick(position, searchList[position])
        })
    }

    override fun getItemViewType(position: Int): Int {
        return 1037
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    fun setData(topSearchItemList: List<TopSearchItemEntity>?) {
        // A null or empty list is ignored, and the current rows stay on screen.
        if (!topSearchItemList.isNullOrEmpty()) {
            searchList.clear()
            searchList.addAll(topSearchItemList)
            notifyDataSetChanged()
        }
    }

    fun setOnClickLisener(clickListener: ClickListener<TopSearchItemEntity>?) {
        this.clickListener = clickListener
    }
}
