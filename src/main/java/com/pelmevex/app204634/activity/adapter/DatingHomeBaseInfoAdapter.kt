/*
 * Shows a list of BaseJiaoyouEntity items in a RecyclerView, one text row each, built from the
 * item_base_info layout. A null list is treated as empty. onCreateViewHolder inflates a MyHolder,
 * and onBindViewHolder copies each entity's text into it. setData swaps in a new list and redraws
 * the rows.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app204634.R
import com.pelmevex.app204634.entity.home.BaseJiaoyouEntity

class DatingHomeBaseInfoAdapter(var context: Context, var items: List<BaseJiaoyouEntity>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called for any position.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns a MyHolder for every view type.
        val myHolder = holder as MyHolder
        val entity = items?.get(position)
        // A null entity or null text sets null, which leaves the row's label empty.
        myHolder.textView.text = entity?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, since RecyclerView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_base_info, parent, false)
        return MyHolder(view)
    }


    fun setData(datas: List<BaseJiaoyouEntity>?) {
        items = datas
        // Redraws every row because the whole list is replaced.
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        init {
            textView = itemView.findViewById(R.id.tv_dating_baseinfo) as TextView
        }
    }
}
