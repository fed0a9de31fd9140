/*
 * Lists suggested nicknames, one TextView row each, and hands the tapped name to the onSelect
 * callback given at construction. setData swaps in a new list and redraws all rows.
 */
package com.pelmevex.app204634.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app204634.R

/**
 * 交友昵称推荐列表，点击某个昵称把它交给 onSelect
 */
class EditDatingNameAdapter(var context: Context, var onSelect: (String) -> Unit) : RecyclerView.Adapter<EditDatingNameAdapter.NameHolder>() {
    private var names: List<String> = ArrayList()

    override fun getItemCount(): Int {
        return names.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dating_name, parent, false)
        return NameHolder(view)
    }

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        val name = names[position]
        holder.nameText.text = name
        // The lambda captures this row's name, so a recycled holder gets a fresh listener on each
        // bind.
        holder.itemView.setOnClickListener { onSelect(name) }
    }

    fun setData(list: List<String>) {
        // The list is kept by reference, not copied, so the caller's later edits to it show up
        // only after a notify call.
        names = list
        notifyDataSetChanged()
    }

    class NameHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameText: TextView = view.findViewById(R.id.tv_name)!!
    }
}
