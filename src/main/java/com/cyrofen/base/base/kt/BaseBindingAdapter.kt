/*
 * Keeps its own copy of the rows and creates each holder by reflection on type argument 1. On each
 * bind it attaches a click listener that passes onItemClick the bound item, the clicked view and
 * the holder's position at click time.
 */
package com.cyrofen.base.base.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * List adapter whose rows are the view binding VB, inflated through VB's static
 * inflate(LayoutInflater, ViewGroup, boolean); subclasses fill a row in bindData.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingVH<VB>>() {

    private val items = ArrayList<T>()
    internal var onItemClick: ((T, View, Int) -> Unit)? = null

    abstract fun bindData(holder: BaseBindingVH<VB>, position: Int, item: T?)

    /**
     * Copies the elements, so later changes to the caller's list do not show here; null empties
     * the list. Every call redraws all rows.
     */
    fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingVH<VB> {
        // Requires the subclass to extend this class directly with concrete type arguments, or the
        // ParameterizedType cast fails.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BaseBindingVH(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingVH<VB>, position: Int) {
        val item = items[position]
        // The listener is replaced on each rebind, and onItemClick is read at click time, so a
        // listener set later still applies.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, it, holder.adapterPosition) }
        bindData(holder, position, item)
    }
}
