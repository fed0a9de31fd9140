/*
 * Keeps a row's binding; the binding's root serves as the item view.
 */
package com.cyrofen.base.base.kt

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingVH<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
