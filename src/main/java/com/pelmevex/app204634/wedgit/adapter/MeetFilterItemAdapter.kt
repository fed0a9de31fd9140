/*
 * Shows one option group as rounded chips with single selection. Each bind stamps the group's name
 * and desc onto the option and styles it as selected when its enable flag is 1. Tapping an
 * unselected chip sets its flag, clears every other option's flag through selectItem, and passes
 * the option to the callback. Tapping the selected chip does nothing.
 */
package com.pelmevex.app204634.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.my.MakeFriendsData
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil

class MeetFilterItemAdapter(
    private val context: Context,
    private var names: String?,
    private var des: String?,
    private val itemclick: (MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var items: List<MakeFriendsData.OptionsEntity>? = null
    /**
     * The corner radius in pixels is computed once and reused by both state backgrounds in
     * onBindViewHolder.
     */
    private val cornerRadius = DensityUtil.dp2px(context, 20f)

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView
        init {
            text = itemView.findViewById<TextView>(R.id.tv_item_meet_filter)!!
            ViewShapeUtil.setRoundBackground(text, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20f))
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    private fun onItemClick(bean: MakeFriendsData.OptionsEntity?, position: Int) {
        // Any value other than 1 counts as unselected, so a null option also passes this check and
        // reaches the callback as null.
        if (bean?.enable != 1 ) {
            bean?.enable = 1
            selectItem(position)
            itemclick(bean)
        }
    }

    fun selectItem(index:Int){
        val count = items?.size?:0
        repeat(count){
            // The tapped index is skipped because onItemClick already set it to 1.
            // notifyDataSetChanged then restyles all chips.
            if(it!=index){
                items?.get(it)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = items?.get(position)
        // Each option gets its group's name and desc here, so the object sent through itemclick
        // carries the group it came from.
        item?.name = names
        item?.desc = des
        holder.text.text = item?.text
        if (item?.enable == 1) {
            holder.text.setTextColor(Color.parseColor("#757BF7"))
            ViewShapeUtil.setRoundStrokeBackground(holder.text,Color.parseColor("#1a757BF7"),cornerRadius,Color.parseColor("#757BF7"),DensityUtil.dp2px(context, 0.5f))
        } else {
            holder.text.setTextColor(Color.parseColor("#222222"))
            ViewShapeUtil.setRoundBackground(holder.text, Color.parseColor("#F2F2F2"), cornerRadius)
        }
        // The listener captures this bind's item and position, and it is replaced on each rebind,
        // which selectItem triggers.
        holder.text.setOnClickListener {
            onItemClick(item,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(view)
    }

    fun setData(list: List<MakeFriendsData.OptionsEntity>?) {
        this.items = list
        notifyDataSetChanged()
    }
}
